package com.mitador.locas.activity;

import android.view.View;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.fragment.HotFrament;

/**
 * 商场热门: hosts HotFrament for the "muid" extra.
 */
public class HotActivity extends BaseActivity {

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_hot);
	}

	@Override
	protected void initDate() {
		findViewById(R.id.aty_hot_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.aty_hot_content, new HotFrament(getIntent().getStringExtra("muid")))
				.commit();
	}

}
