/*
 * Shows the mall list usage hint once: showOnce creates and shows it only while the "mlp" config
 * value is empty, and tapping the image stores a value under that key and dismisses the popup.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;

/**
 * 商场列表使用提示
 * 
 */
public class MarketListPop extends BaseHintPop {
	public static void showOnce(Activity context) {
		String flag = AppConfig.getAppConfig("mlp");
		if ("".equals(flag)) {
			MarketListPop pop = new MarketListPop(context);
			pop.showHint();
		}
	}

	@Bind(R.id.iv_market_list_pop_img)
	protected ImageView iv_market_list_pop_img;

	public MarketListPop(Activity context) {
		super(context, R.layout.pop_market_list);
		// The image must already be bound by the superclass constructor, or this call throws
		// NullPointerException.
		iv_market_list_pop_img.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_market_list_pop_img:
			// The stored text does not matter, because showOnce only checks for an empty value.
			AppConfig.setAppConfig("mlp", "sdf");
			popupWindow.dismiss();
			break;
		}
	}
}
