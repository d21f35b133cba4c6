// Stand-in for Umeng's MobclickAgent (an analytics service client): writes each event and page to the log instead of
// sending it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static boolean activityDurationTrack = true;

	public static void openActivityDurationTrack(boolean open) {
		activityDurationTrack = open;
	}

	/** There is no online configuration to fetch. */
	public static void updateOnlineConfig(Context context) {
	}

	public static void onResume(Context context) {
		if (activityDurationTrack) Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		if (activityDurationTrack) Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void onPageStart(String page) {
		Log.d(TAG, "page start " + page);
	}

	public static void onPageEnd(String page) {
		Log.d(TAG, "page end " + page);
	}

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "event " + eventId);
	}
}
