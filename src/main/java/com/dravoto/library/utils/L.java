/*
 * Thin wrappers over android.util.Log that pass each message through String.valueOf. The
 * one-argument e logs under the fixed TAG.
 */
package com.dravoto.library.utils;

import android.util.Log;

/**
 * Log wrappers; a null message is logged as "null".
 */
public class L {

	/**
	 * Only e(String) uses this tag.
	 */
	private static final String TAG = "locas";

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, String.valueOf(msg), tr);
	}
}
