/*
 * Verifies a phone number by SMS code before handing over to ForgetInfoActivity. getCode checks
 * the number, asks GetForgetCodeAsyncTask for a code, disables its button and starts a countdown
 * thread; confirm checks the number and code and starts CodeForgetAsyncTask. The tasks and the
 * thread all report through mHandler into handlerCallback, where codes 1 and 2 come from the
 * countdown and 1000 to 1005 come from the tasks. A 999 result from ForgetInfoActivity closes this
 * screen as well.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.ui.contact.ClearEditText;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.task.CodeForgetAsyncTask;
import com.mitador.locas.task.GetForgetCodeAsyncTask;
import com.mitador.locas.utils.PatternUtil;

public class ChangePasswordActivity extends BaseActivity {

	@Bind(R.id.forget_code)
	protected EditText code;

	@Bind(R.id.forget_phone)
	protected ClearEditText phone;

	@Bind(R.id.forget_getCode)
	protected TextView getCode;

	/**
	 * Kept so onDestroy can interrupt the countdown.
	 */
	protected Thread thread = null;

	private String checkedPhone;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_change_password);

	}

	@Override
	protected void initDate() {
		phone.setText(AppContext.phone + "");
	}

	@OnClick(R.id.forget_back)
	protected void back() {
		finish();
	}

	@OnClick(R.id.forget_confirm)
	protected void confirm() {

		// 判断手机号码是否正确
		String p = phone.getText().toString().trim();
		if (!PatternUtil.patternPhone(p)) {
			T.showShort(context, "请输入正确的手机号码");
		}
		// 判断验证码是否为null
		else {
			String c = code.getText().toString().trim();
			if (c == null | c.equals("")) {
				T.showShort(context, "请输入验证码");
			}
			// 参数正确验证
			else {
				// Saving the checked number lets case 1003 pass on the number that was verified,
				// not whatever the field holds later.
				checkedPhone = p;
				new CodeForgetAsyncTask(mHandler).execute(p, c);
			}
		}

	}

	@OnClick(R.id.forget_getCode)
	public void getCode() {
		String p = phone.getText().toString().trim();
		// 判断手机号码是否正确
		if (!PatternUtil.patternPhone(p)) {
			T.showShort(context, "请输入正确的手机号码");
		} else {
			new GetForgetCodeAsyncTask(mHandler).execute(p);
			// The button stays unclickable until the countdown posts message 2.
			getCode.setClickable(false);
			time();
		}
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		case 1:
			// Message 1 carries the remaining-seconds text while the button stays disabled.
			getCode.setText((String) msg.obj);
			break;
		case 2:
			getCode.setText((String) msg.obj);
			getCode.setClickable(true);
			break;
		//短信已发送
		case 1000:
			T.showShort(context, "短信已发送");
			break;
		//短信发送失败
		case 1001:
			T.showShort(context, "短信发送失败,请稍后再试!");
			break;
		//短信尚未过期,请用之前的验证码
		case 1002:
			T.showShort(context, "短信尚未过期,请用之前的验证码");
			break;
		//验证码正确，进入ForgetInfoActivity
		case 1003:
			Intent intent = new Intent();
			intent.putExtra("phone", checkedPhone);
			intent.setClass(context, ForgetInfoActivity.class);
			startActivityForResult(intent, 100);
			break;
		//验证码错误,请重新输入
		case 1004:
			T.showShort(context, "您输入的验证码错误,请重新输入!");
			break;
		//验证码已过期,请重新输入
		case 1005:
			T.showShort(context, "您输入的验证码已过期,请重新输入!");
			break;
		}
		return super.handlerCallback(msg);
	}

	private void time() {
		thread = new Thread(new Runnable() {

			@Override
			public void run() {

				// The sleep comes before each post, so the button shows 60秒 after one second and
				// counts down to 1秒. At 61 seconds, message 2 restores the label and makes the
				// button clickable again.
				for (int x = 60; x >= 0; x--) {

					try {
						// An interrupt is logged and ends the countdown.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}

					// 将时间交给handler去显示
					Message msg = Message.obtain();
					if (x == 0) {
						msg.what = 2;
						msg.obj = "获取短信验证码";
					} else {
						msg.what = 1;
						msg.obj = x + "秒";
					}
					mHandler.sendMessage(msg);
				}

			}
		});

		thread.start();
	}

	@Override
	protected void onDestroy() {
		// Interrupting the thread ends the countdown so it stops posting to mHandler.
		if (thread != null) {
			thread.interrupt();
		}
		thread = null;
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Result code 999 from ForgetInfoActivity closes this screen too.
		if (resultCode == 999) {
			finish();
		}

	}

}
