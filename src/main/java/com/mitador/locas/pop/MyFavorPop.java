/*
 * Shows the favourites hint once. showOnce reads a stored flag under key "mfp" and shows the popup
 * only while that flag is empty. Tapping the image writes the flag and closes the popup.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;

public class MyFavorPop extends BaseHintPop{
	@Bind(R.id.iv_my_favor_pop_img)protected ImageView iv_my_favor_pop_img;

	public static void showOnce(Activity context){
		String flag = AppConfig.getAppConfig("mfp");
		// A null flag also fails this test, so no popup is shown in that case.
		if("".equals(flag)){
			MyFavorPop pop = new MyFavorPop(context);
			pop.showHint();
		}
	}

	public MyFavorPop(Activity context) {
		super(context, R.layout.pop_my_favor);
		iv_my_favor_pop_img.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_my_favor_pop_img:
			// Writing the flag before dismissing means every later showOnce call skips the popup.
			AppConfig.setAppConfig("mfp","fsfd");
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}

}
