/*
 * Collects feedback text and a contact, checks them, and posts them to the feedback URL. confirm
 * validates the input and calls submit, which builds the JSON parameters and sends them through
 * KJHttpUtils. The callback shows a spinner at start, clears the inputs on a reply flagged 1, and
 * dismisses the spinner at finish.
 */
package com.mitador.locas.activity;

import android.view.WindowManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.utils.CallBack;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.KJHttpUtils;
import com.mitador.locas.utils.PatternUtil;
import com.mitador.locas.widget.ProgressHUD;

import java.net.URLEncoder;

import org.json.JSONObject;

// 意见反馈
public class OpinionActivity extends BaseActivity
{
	@Bind(R.id.opinion_idea)
	protected EditText idea;

	@Bind(R.id.opinion_contact)
	protected EditText contact;

	protected ProgressHUD mProgressHUD;

	@Override
	protected void loadViewLayout()
	{
		setContentView(R.layout.activity_opinion);
		// Keeps the keyboard hidden on entry and resizes the window when it opens, so the layout
		// shrinks above the keyboard instead of being covered.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected void initDate()
	{

	}

	@OnClick(R.id.opinion_back)
	protected void back()
	{
		finish();
	}

	@OnClick(R.id.opinion_confirm)
	protected void confirm()
	{
		String content = idea.getText().toString().trim();
		String email = contact.getText().toString().trim();

		if (content.isEmpty())
		{
			T.showLong(context, "请填写您的建议");
			return;
		}

		// The contact passes if it matches either the email pattern or the phone pattern; the
		// single & evaluates both checks.
		if (!PatternUtil.patternEmail(email) & !PatternUtil.patternPhone(email))
		{
			T.showLong(context, "您的联系方式不正确");
			return;
		}

		// Exceptions from building or sending the request, including encoding and JSON errors, end
		// in the same network toast.
		try
		{
			submit(content, email);
		} catch (Exception e)
		{
			e.printStackTrace();
			T.showShort(context, "网络情况不太好，请您稍后在提交");
		}
	}

	// 提交
	private void submit(String content, String email) throws Exception
	{
		JSONObject param = Info.getParam();
		param.put("uid", AppContext.user.getUid());
		// Only the feedback text is URL-encoded as UTF-8, and the contact goes in as typed.
		param.put("content", URLEncoder.encode(content, "UTF-8"));
		param.put("email", email);
		param.put("terminal_type", "android");
		param.put("m_uid", 0 + "");
		new KJHttpUtils().post(param, R.string.url_app_sub_feedback,
				new CallBack()
				{
					@Override
					public void onPreStart()
					{
						mProgressHUD = ProgressHUD.show(context, "正在提交...", true);
					}

					@Override
					public void onSuccess(JSONObject t, String flag)
					{
						if ("1".equals(flag))
						{
							T.showShort(context, "提交成功");
							idea.setText("");
							contact.setText("");
						} else
						{
							T.showShort(context, "网络情况不太好，请您稍后在提交");
						}
					}

					@Override
					public void onFailure(int errorNo, String strMsg)
					{
						T.showShort(context, "网络情况不太好，请您稍后在提交");
					}

					@Override
					public void onFinish()
					{
						// The null check covers onFinish arriving without onPreStart having set
						// the spinner.
						if (null != mProgressHUD)
							mProgressHUD.dismiss();
					}
				});
	}
}
