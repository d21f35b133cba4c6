/*
 * Shows a one-time hint popup with a single image, and remembers in app config that the user
 * tapped it. showOnce reads the "sp" flag. While the flag is empty it builds and shows the popup.
 * Tapping the image stores a value under that key, so later calls do nothing.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;

public class SifiPop extends BaseHintPop {
	
	@Bind(R.id.iv_sifi_pop_img)
	protected ImageView iv_sifi_pop_img;
	
	/**
	 * 是否显示
	 * @param context
	 * @return
	 */
	public static boolean showOnce(Activity context){
		// An empty value means the image has never been tapped; any other value suppresses the
		// popup and makes the method return false.
		String flag = AppConfig.getAppConfig("sp");
		if("".equals(flag)){
			SifiPop pop = new SifiPop(context);
			pop.showHint();
			return true;
		}
		return false;
	}

	public SifiPop(Activity context) {
		super(context, R.layout.pop_sifi);
		// The field is used right after super returns, so the base constructor must already have
		// bound the layout's views.
		iv_sifi_pop_img.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_sifi_pop_img:
			// Writing a non-empty value before dismissing is what makes every later showOnce
			// return false.
			AppConfig.setAppConfig("sp", "sfd");
			popupWindow.dismiss();
			break;
		}
	}

}
