package com.mitador.locas.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitador.locas.utils.DensityUtils;

/**
 * Question with "取消" and "确定". Both buttons close the dialog; 确定 then calls the listener.
 */
public class MyCustomDialog extends Dialog {

	public interface ConfirmClickListener {
		void doConfirm();
	}

	private ConfirmClickListener listener;

	public MyCustomDialog(Activity context, String content) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = DensityUtils.dip2px(context, 20);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.WHITE);
		bg.setCornerRadius(DensityUtils.dip2px(context, 8));
		root.setBackgroundDrawable(bg);
		TextView message = new TextView(context);
		message.setText(content);
		message.setTextColor(Color.parseColor("#333333"));
		message.setTextSize(15);
		message.setPadding(pad, pad, pad, pad);
		root.addView(message);
		LinearLayout buttons = new LinearLayout(context);
		TextView cancel = button(context, "取消", "#666666");
		TextView confirm = button(context, "确定", "#ff6600");
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DensityUtils.dip2px(context, 46), 1);
		buttons.addView(cancel, lp);
		buttons.addView(confirm, new LinearLayout.LayoutParams(lp));
		root.addView(buttons);
		setContentView(root);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.doConfirm();
				}
			}
		});
	}

	public void setConfirmClickListener(ConfirmClickListener listener) {
		this.listener = listener;
	}

	private static TextView button(Activity context, String text, String color) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextColor(Color.parseColor(color));
		tv.setTextSize(16);
		tv.setGravity(Gravity.CENTER);
		return tv;
	}
}
