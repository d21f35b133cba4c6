/*
 * Every request first passes isPhone, which shows its own toast on a bad number. getCode sends the
 * number to ChangePhoneCodeTask; confirm also needs a non-empty code, records the number in
 * submittedPhone and sends both to ChangePhoneSubmitTask. Both tasks answer through mHandler into
 * handlerCallback, which turns codes 1000 to 1008 into toasts and, on 1005, stores the new number
 * and closes the screen.
 */
package com.mitador.locas.activity;

import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravoto.library.ui.contact.ClearEditText;
import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.task.ChangePhoneCodeTask;
import com.mitador.locas.task.ChangePhoneSubmitTask;
import com.mitador.locas.utils.PatternUtil;
import com.mitador.locas.utils.SPUtil;

/**
 * Binds a new phone number through an SMS code. On success the number is stored in AppConfig under
 * "phone", in AppContext.phone and in SharedPreferences "user", which the next start's login reads.
 */
public class ChangePhoneActivity extends BaseActivity {

	@Bind(R.id.change_phone_phone)
	protected ClearEditText phone;
	@Bind(R.id.change_phone_code)
	protected EditText code;
	@Bind(R.id.change_phone_getCode)
	protected TextView getCode;
	@Bind(R.id.tv_current_phone)
	protected TextView current_phone;

	/**
	 * Number sent with the last submit, read back when result 1005 arrives.
	 */
	private String submittedPhone;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_change_phone);
	}

	@Override
	protected void initDate() {
		current_phone.setText("当前绑定 : " + AppContext.phone);

	}

	@OnClick(R.id.change_phone_back)
	protected void back() {
		finish();
	}

	@OnClick(R.id.change_phone_confirm)
	protected void confirm() {

		String c = code.getText().toString().trim();

		// A bad number stops here before the code is looked at.
		if (isPhone()) {

			// 如果验证码为空
			if (TextUtils.isEmpty(c)) {
				T.showShort(context, "验证码不能为空");
			} else {
				submittedPhone = phone.getText().toString().trim();
				new ChangePhoneSubmitTask(mHandler).execute(submittedPhone, c);
			}
		}

	}

	@OnClick(R.id.change_phone_getCode)
	protected void getCode() {
		if (isPhone()) {
			new ChangePhoneCodeTask(mHandler).execute(phone.getText()
					.toString().trim());
		}
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		// 短信已发送
		case 1000:
			T.showShort(context, "短信已发送");
			break;
		// 短信发送失败
		case 1001:
			T.showShort(context, "短信发送失败,请稍后再试!");
			break;
		// 短信尚未过期,请用之前的验证码
		case 1002:
			T.showShort(context, "短信尚未过期,请用之前的验证码");
			break;

		// 该手机号已经存在，不能再被绑定
		case 1003:
			T.showShort(context, "该手机号已经存在，不能再被绑定");
			break;
		// 获取验证码失败
		case 1004:
			T.showShort(context, "获取验证码失败");
			break;
		//修改成功
		case 1005:
			T.showShort(context, "修改成功");
			// This saves the number that was submitted, not whatever the field holds now.
			AppConfig.setAppConfig("phone", submittedPhone);
			// AppContext.phone is read back from AppConfig so that both hold the same value.
			AppContext.phone = AppConfig.getAppConfig("phone");
			// commit writes SharedPreferences synchronously, before the screen finishes.
			SPUtil.get(SPUtil.USER).edit().putString("phone", AppContext.phone).commit();
			finish();
			break;
		//验证码不对
		case 1006:
			T.showShort(context, "您输入的验证码不对,请重新输入!");
			// Codes 1006 and 1007 empty the code field so that a fresh code must be typed.
			code.setText("");
			break;
		//验证码已过期
		case 1007:
			T.showShort(context, "您输入的验证码已过期,请重新输入!");
			code.setText("");
			break;
		//修改失败
		case 1008:
			T.showShort(context, "修改失败");
			break;

		}
		// Every message, handled here or not, is passed on to BaseActivity's handlerCallback.
		return super.handlerCallback(msg);
	}

	/**
	 * 判断手机号码是否正确
	 */
	private boolean isPhone() {
		// Starts true and turns false only when PatternUtil rejects the trimmed field text.
		boolean isPhone = true;
		String p = phone.getText().toString().trim();
		if (!PatternUtil.patternPhone(p)) {
			T.showShort(context, "请输入正确的手机号码");
			isPhone = false;
		}
		return isPhone;
	}

}
