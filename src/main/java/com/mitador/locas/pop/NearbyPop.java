package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;

public class NearbyPop extends BaseHintPop{
	@Bind(R.id.iv_nearby_pop_img)protected ImageView iv_nearby_pop_img;

	/**
	 * Shows the hint only while config key "np" is empty. A tap stores a non-empty value, so later
	 * calls skip it.
	 */
	public static void showOnce(Activity context){
		String flag = AppConfig.getAppConfig("np");
		if("".equals(flag)){
			NearbyPop pop = new NearbyPop(context);
			pop.showHint();
		}
	}

	public NearbyPop(Activity context) {
		super(context, R.layout.pop_nearby);
		iv_nearby_pop_img.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_nearby_pop_img:
			// Chains into the favourites hint before marking this one seen. MyFavorPop.showOnce
			// checks its own key, so it may show nothing.
			MyFavorPop.showOnce(mContext);
			AppConfig.setAppConfig("np","fsdf");
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}
}
