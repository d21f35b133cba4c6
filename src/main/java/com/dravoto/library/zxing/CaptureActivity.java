package com.dravoto.library.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for the zxing camera QR scanner ("扫一扫"). The camera is a device this build does
 * not drive, so the screen has no preview and no decoder: it says so and closes. Its callers
 * (HomePop, SiftHomePop) only start it and read no result.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		TextView title = new TextView(this);
		title.setText("扫一扫");
		title.setTextSize(20);
		layout.addView(title);
		TextView message = new TextView(this);
		message.setText("此版本不支持相机扫码");
		message.setPadding(0, 24, 0, 24);
		layout.addView(message);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		layout.addView(back);
		setContentView(layout);
	}
}
