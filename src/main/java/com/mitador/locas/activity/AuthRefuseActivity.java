/*
 * Shows a refused clerk-authentication request: initDate reads the reason, tel and email strings
 * from the launching Intent, writes them into the bound views, and makes the back row finish the
 * activity.
 */
package com.mitador.locas.activity;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;

/**
 * Shows why the clerk authentication request was refused.
 */
public class AuthRefuseActivity extends BaseActivity {

	@Bind(R.id.tv_refuse_reason)
	protected TextView refuse_reason;

	@Bind(R.id.tv_sorry)
	protected TextView sorry;

	@Bind(R.id.tv_phone)
	protected TextView phone;

	@Bind(R.id.tv_email)
	protected TextView tv_email;

	@Bind(R.id.auth_refuse_back)
	protected LinearLayout back;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_auth_refuse);

	}

	@Override
	protected void initDate() {
		String reason = getIntent().getStringExtra("reason");
		String tel = getIntent().getStringExtra("tel");
		String email = getIntent().getStringExtra("email");
		// Html.fromHtml renders the font tag, so the second half of the sentence appears in the
		// colour #ff6600.
		sorry.setText(Html.fromHtml("很抱歉,你提交的认证营业员<font color=\"#ff6600\">申请被拒绝了</font>！"));
		// A missing reason extra is concatenated as the text "null" after the prefix.
		refuse_reason.setText("拒绝理由为:" + reason);
		// Appending an empty string turns a missing extra into the text "null" rather than passing
		// a null reference to setText.
		phone.setText(tel + "");
		tv_email.setText(email + "");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

}
