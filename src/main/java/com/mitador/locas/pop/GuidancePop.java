/*
 * Shows a full-screen guidance popup that closes when its delete image is tapped. The constructor
 * inflates the layout, wraps it in a match-parent PopupWindow and binds the views;
 * showPopuWindowCenter then displays it centered and, if given a mask view, tints that view until
 * the popup is dismissed.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseApplication;

public class GuidancePop {
	protected Activity mContext;
	protected PopupWindow popupWindow;
	protected View baseView;
	protected View mask;

	@Bind(R.id.iv_delete)
	protected ImageView delete;

	public GuidancePop(Activity context) {
		mContext = context;
		baseView = LayoutInflater.from(context).inflate(R.layout.pop_guidance, null);
		popupWindow = new PopupWindow(baseView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Binding must come before delete is used on the next line, or delete would still be null.
		ButterKnife.bind(this, baseView);
		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();

			}
		});
	}

	/**
	 * 中央模式
	 * 
	 */
	public void showPopuWindowCenter(View mask) {
		// Color 0 is fully transparent, so only the inflated layout is visible.
		ColorDrawable cd = new ColorDrawable(0);
		popupWindow.setBackgroundDrawable(cd);
		if (mask != null) {
			this.mask = mask;
			mask.setBackgroundColor(AppContext.resources().getColor(R.color.mask));
		}

		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(baseView, Gravity.CENTER, 0, 0);
		popupWindow.update();
		// The listener is replaced on each call and restores the transparent color on the mask
		// passed to this call.
		popupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				if (mask != null) {
					mask.setBackgroundColor(BaseApplication.context().getResources().getColor(R.color.transparent));
				}
			}
		});

	}

}
