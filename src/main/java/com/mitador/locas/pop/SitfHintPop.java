package com.mitador.locas.pop;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * One-time hint on the sift (精选) page; a tap anywhere on it closes it. The app has no layout of
 * its own for it, so the platform's one-line text layout is used.
 */
public class SitfHintPop extends BaseHintPop {

	public SitfHintPop(Activity context) {
		super(context, android.R.layout.simple_list_item_1);
		TextView text = (TextView) baseView;
		text.setText("知道了");
		text.setGravity(Gravity.CENTER);
		text.setBackgroundColor(Color.WHITE);
		baseView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
}
