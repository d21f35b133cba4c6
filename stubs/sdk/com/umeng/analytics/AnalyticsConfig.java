// Stand-in for Umeng's AnalyticsConfig: nothing is sent, so encryption is only recorded.
package com.umeng.analytics;

public class AnalyticsConfig {
	static boolean encrypt;

	public static void enableEncrypt(boolean enable) {
		encrypt = enable;
	}
}
