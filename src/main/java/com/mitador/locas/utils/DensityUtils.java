package com.mitador.locas.utils;

import android.content.Context;

public class DensityUtils {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dip2px(Context context, int dp) {
		return dip2px(context, (float) dp);
	}
}
