/*
 * Reports true only when an active network exists and is available, and gives false when there is
 * no active network.
 */
package com.mitador.locas.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 类说明： 网络工具类
 */
public class NetworkUtils {
	
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		return network != null ? network.isAvailable() : false;
	}
	
}
