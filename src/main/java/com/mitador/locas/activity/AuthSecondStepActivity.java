package com.mitador.locas.activity;

import android.view.View;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;

/**
 * Clerk verification, step after "提交成功": tells the user the application waits for review.
 */
public class AuthSecondStepActivity extends BaseActivity {

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_auth_second_step);
	}

	@Override
	protected void initDate() {
		findViewById(R.id.auth_second_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
