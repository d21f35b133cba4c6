/*
 * Checks the typed phone and password, shows a loading dialog and runs `LoginAsyncTask` with the
 * phone and the hashed password. The task answers through `mHandler`: 1000 for success, 1001 for a
 * wrong password, 1002 or 1003 for errors, and each of these dismisses the dialog. The phone field
 * is prefilled from `AppConfig`, and a finished registration (result 112) closes this screen as
 * well.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravoto.library.utils.MD5Util;
import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.task.LoginAsyncTask;
import com.mitador.locas.utils.PatternUtil;

/**
 * Manual login (action com.mitador.locas.activity.LoginActivity, see AppContext.login()). The
 * password is sent as MD5, like RegisterInfoActivity's auto-login. Closes on success.
 */
public class LoginActivity extends BaseActivity {

	protected EditText phone;
	protected EditText password;

	private final View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.login_back:
				finish();
				break;
			case R.id.login_confirm:
				login();
				break;
			case R.id.login_register:
				// RegisterActivity answers 112 when registration (and its auto-login) finished.
				startActivityForResult(new Intent(context, RegisterActivity.class), 112);
				break;
			case R.id.login_forget:
				startActivity(new Intent(context, ForgetActivity.class));
				break;
			}
		}
	};

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void initDate() {
		phone = (EditText) findViewById(R.id.login_phone);
		password = (EditText) findViewById(R.id.login_password);
		// The last phone that logged in here, stored by LoginAsyncTask.
		String last = AppConfig.getAppConfig("phone");
		// A missing or empty saved phone leaves the field blank.
		if (!TextUtils.isEmpty(last)) {
			phone.setText(last);
		}
		findViewById(R.id.login_back).setOnClickListener(listener);
		findViewById(R.id.login_confirm).setOnClickListener(listener);
		findViewById(R.id.login_register).setOnClickListener(listener);
		findViewById(R.id.login_forget).setOnClickListener(listener);
	}

	protected void login() {
		// Both inputs are trimmed, so a password of only spaces counts as empty and outer spaces
		// are never part of the hash.
		String p = phone.getText().toString().trim();
		String pass = password.getText().toString().trim();
		// The phone is checked first; when both inputs are wrong, only the phone message appears.
		if (!PatternUtil.patternPhone(p)) {
			T.showShort(context, "请输入正确的手机号码");
		} else if (TextUtils.isEmpty(pass)) {
			T.showShort(context, "请输入密码");
		} else {
			closeInput();
			showLoadingDialog("登录中，请稍候...");
			// Arguments go to the task in the order phone, then the MD5 of the password.
			new LoginAsyncTask(mHandler).execute(p, MD5Util.getMD5String(pass));
		}
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		// Only success closes the screen; on failure the typed input stays for another try.
		case 1000:
			dismissLoadingDialog();
			T.showShort(context, "登录成功");
			finish();
			break;
		case 1001:
			dismissLoadingDialog();
			T.showShort(context, "密码错误");
			break;
		case 1002:
		case 1003:
			dismissLoadingDialog();
			T.showShort(context, "登录出错");
			break;
		}
		// Every message, including codes not handled above, is also passed to the base handler.
		return super.handlerCallback(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both the request code and the result code must be 112; coming back from registration any
		// other way leaves login open.
		if (requestCode == 112 && resultCode == 112) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
