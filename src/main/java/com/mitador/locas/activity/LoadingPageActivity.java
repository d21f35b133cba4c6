package com.mitador.locas.activity;

import android.view.View;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.database.AppConfig;

/**
 * First-run guide, shown by MainActivity while AppConfig "isfirstin" is not "1". The start button
 * marks the guide as seen and goes to HomeActivity.
 */
public class LoadingPageActivity extends BaseActivity {

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_loading_page);
	}

	@Override
	protected void initDate() {
		findViewById(R.id.loading_page_start).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppConfig.setAppConfig("isfirstin", "1");
				skip.skipActivity(context, HomeActivity.class);
			}
		});
	}
}
