/*
 * Shows the mall home page usage hint until the user taps its image. showOnce shows it only while
 * the "mhp" config value is empty, and the image's click handler stores "ss" under that key and
 * dismisses, so later showOnce calls do nothing.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;

/**
 * 商场首页使用提示
 * 
 */
public class MarketHomePagePop extends BaseHintPop {
	@Bind(R.id.iv_market_homepage_pop_img)
	protected ImageView iv_market_homepage_pop_img;

	public static void showOnce(Activity context) {
		String flag = AppConfig.getAppConfig("mhp");
		if ("".equals(flag)) {
			MarketHomePagePop pop = new MarketHomePagePop(context);
			pop.showHint();
		}
	}

	public MarketHomePagePop(Activity context) {
		super(context, R.layout.pop_market_homepage);
		iv_market_homepage_pop_img.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_market_homepage_pop_img:
			AppConfig.setAppConfig("mhp", "ss");
			popupWindow.dismiss();
			break;
		}
	}

}
