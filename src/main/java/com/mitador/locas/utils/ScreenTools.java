/*
 * Context-bound wrapper. instance() builds a new object on every call, and dip2px uses
 * DensityUtils' rounding.
 */
package com.mitador.locas.utils;

import android.content.Context;

public class ScreenTools {

	private final Context context;

	private ScreenTools(Context context) {
		this.context = context;
	}

	public static ScreenTools instance(Context context) {
		return new ScreenTools(context);
	}

	public int dip2px(int dp) {
		return DensityUtils.dip2px(context, dp);
	}

	/**
	 * Width in pixels from the current display metrics.
	 */
	public int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
