package com.mitador.locas.activity;

import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.dravoto.library.utils.MD5Util;
import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.task.ChangePasswordTask;

/**
 * New-password step of ChangePasswordActivity, opened with the checked "phone". On success it
 * returns result 999, which closes the caller too.
 */
public class ForgetInfoActivity extends BaseActivity {

	protected EditText password;
	protected EditText confirmPassword;
	protected String phone;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_forget_info);
	}

	@Override
	protected void initDate() {
		phone = getIntent().getStringExtra("phone");
		password = (EditText) findViewById(R.id.forget_info_password);
		confirmPassword = (EditText) findViewById(R.id.forget_info_confirm_password);
		findViewById(R.id.forget_info_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.forget_info_confirm).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirm();
			}
		});
	}

	protected void confirm() {
		String p = password.getText().toString().trim();
		if (p.length() < 6) {
			T.showShort(context, "密码长度不够");
		} else if (!p.equals(confirmPassword.getText().toString().trim())) {
			T.showShort(context, "两次输入的密码不一致");
		} else {
			// The task stores what it sends as the saved login password, which LoginRun signs
			// with, so it gets the same MD5 form LoginAsyncTask receives.
			new ChangePasswordTask(mHandler).execute(phone, MD5Util.getMD5String(p));
		}
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		// Flags "1" and "2" both save the new password.
		case 1000:
		case 1001:
			T.showShort(context, "密码修改成功");
			setResult(999);
			finish();
			break;
		case 1002:
			T.showShort(context, "密码修改失败,请稍后再试!");
			break;
		}
		return super.handlerCallback(msg);
	}
}
