/*
 * Base class for popups that inflate a layout into a full-width, content-height PopupWindow and
 * bind the subclass's annotated views. There are three ways to show it. It can appear centered or
 * bottom-right with an optional mask view tinted while open. It can also appear bottom-right with
 * the Activity window dimmed to 60% opacity. Each way installs a dismiss listener that undoes only
 * its own effect, and a later show call replaces the earlier listener.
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

import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseApplication;

/**
 * PopuWindow 基类
 * 
 */
public abstract class BasePop implements View.OnClickListener {

	protected View mask;
	protected Activity mContext;
	protected View baseView;
	protected PopupWindow popupWindow;

	public BasePop(Activity context, int layout) {
		mContext = context;

		baseView = LayoutInflater.from(context).inflate(layout, null);
		popupWindow = new PopupWindow(baseView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Subclass fields are bound here, so subclass constructors may use them right after
		// calling super.
		ButterKnife.bind(this, baseView);
	}

	/** 居中显示 */
		public void showPopuWindowCenter(final View mask) {
		ColorDrawable cd = new ColorDrawable(0x0000000);
		popupWindow.setBackgroundDrawable(cd);
		
		// A null mask skips the tint; the same reference is captured by the dismiss listener,
		// which resets it to transparent.
		if(mask != null){
			this.mask = mask;
			mask.setBackgroundColor(AppContext.resources().getColor(R.color.mask));
		}

		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The popup is centered both ways with no offset.
		popupWindow.showAtLocation(baseView, Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL, 0, 0);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() { 
				if(mask != null){
					mask.setBackgroundColor(BaseApplication.context().getResources().getColor(R.color.transparent));		
				}
			}
		});
	}

	/** 居下显示 */
	public void showPopuWindow(final View mask) {

		ColorDrawable cd = new ColorDrawable(0x0000000);
		popupWindow.setBackgroundDrawable(cd);
		
		// Same mask handling as the centered version; only the gravity below differs.
		if(mask != null){
			this.mask = mask;
			mask.setBackgroundColor(AppContext.resources().getColor(R.color.mask));
		}

		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// Bottom-right gravity; because the popup is full width, it spans the bottom edge.
		popupWindow.showAtLocation(baseView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

				if(mask != null){
					mask.setBackgroundColor(BaseApplication.context().getResources().getColor(R.color.transparent));		
				}
			}
		});
	}

	/** 居下显示 */
	public void showPopuWindow() {
		// Shorthand for the bottom placement with no mask tint.
		showPopuWindow(null);
	}
	
	/**
	 * 显示提示
	 */
	public void show() {
		ColorDrawable cd = new ColorDrawable(0x0000000);
		popupWindow.setBackgroundDrawable(cd);

		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		// Dims the Activity window to 60% opacity; the dismiss listener sets it back to 1.
		lp.alpha = 0.6f;
		mContext.getWindow().setAttributes(lp);

		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(baseView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
				lp.alpha = 1f;
				mContext.getWindow().setAttributes(lp);
			}
		});
	}

}
