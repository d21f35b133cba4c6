/*
 * Shows the find-page usage hint until the user taps it: showOnce checks the "fhp" config value,
 * and the tap handler stores a non-empty value there and dismisses.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;

/**
 * 发现页使用提示
 * 
 */
public class FindHintPop extends BaseHintPop {
	public static void showOnce(Activity context) {
		String flag = AppConfig.getAppConfig("fhp");
		// A null config value does not equal "", so it suppresses the hint too.
		if ("".equals(flag)) {
			FindHintPop pop = new FindHintPop(context);
			pop.showHint();
		}
	}
	@Bind(R.id.find_hint_pop)
	protected RelativeLayout hint;

	public FindHintPop(Activity context) {
		super(context, R.layout.pop_find_hint);
		hint.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_hint_pop:
			AppConfig.setAppConfig("fhp", "ss");
			popupWindow.dismiss();
			break;
		}
	}

}
