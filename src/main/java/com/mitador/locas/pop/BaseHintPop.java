/*
 * Base class for hint popups. It inflates a layout into a full-screen PopupWindow and binds the
 * subclass's annotated views. It shows the popup anchored bottom-right while dimming the host
 * Activity's window. Subclasses supply the layout and implement onClick.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.mitador.locas.R;

/**
 * PopuWindow 基类
 */
public abstract class BaseHintPop implements View.OnClickListener {

	protected View mask;
	protected Activity mContext;
	protected View baseView;
	protected PopupWindow popupWindow;

	public BaseHintPop(Activity context, int layout) {
		mContext = context;
	 
		baseView = LayoutInflater.from(context).inflate(layout, null);
		// Both dimensions are MATCH_PARENT, unlike the wrap-content height in BasePop, so the
		// popup covers the whole window.
		popupWindow = new PopupWindow(baseView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Binding runs after inflation, so subclass fields are set once this constructor returns
		// and can be used in their own constructors.
		ButterKnife.bind(this, baseView);
	}

	/** 居下显示 */
	public void showHint() {

		// A color with zero alpha, so only the inflated layout's own content is visible.
		ColorDrawable cd = new ColorDrawable(0x0000000);
		popupWindow.setBackgroundDrawable(cd);

		WindowManager.LayoutParams lp = mContext.getWindow()
				.getAttributes();
		// Dims the whole Activity window to 30% opacity while the popup is open; the dismiss
		// listener below restores it to 1.
		lp.alpha = 0.3f;
		mContext.getWindow().setAttributes(lp);

		popupWindow.setAnimationStyle(R.style.popwin_anim_fade_style);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(baseView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mContext
						.getWindow().getAttributes();
				lp.alpha = 1f;
				mContext.getWindow().setAttributes(lp);
			}
		});
	}

}
