// Stand-in for JPush's JPushInterface (a push service client): keeps this device's alias and tags and answers with
// code 0 on the main thread; no push service, so no pushes arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
	private static String alias = "";
	private static Set<String> tags = new LinkedHashSet<String>();

	/** Nothing to connect to. */
	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/** Keeps the tags of 1 to 40 UTF-8 bytes made of letters, digits, '_' and Chinese characters. */
	public static Set<String> filterValidTags(Set<String> tags) {
		if (tags == null) return null;
		Set<String> valid = new LinkedHashSet<String>();
		for (String t : tags) {
			if (t != null && t.matches("[A-Za-z0-9_\\u4e00-\\u9fa5]+") && t.getBytes(StandardCharsets.UTF_8).length <= 40)
				valid.add(t);
		}
		return valid;
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		setAliasAndTags(context, alias, null, callback);
	}

	public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
		setAliasAndTags(context, null, tags, callback);
	}

	/** Stand-in only: the alias this device has now ("" if none). */
	public static synchronized String alias() {
		return alias;
	}

	/** Stand-in only: a copy of the tags this device has now. */
	public static synchronized Set<String> tags() {
		return new LinkedHashSet<String>(tags);
	}

	/** A null alias or tags leaves that part as it was; "" or an empty set clears it. */
	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
		synchronized (JPushInterface.class) {
			if (alias != null) JPushInterface.alias = alias;
			if (tags != null) JPushInterface.tags = new LinkedHashSet<String>(tags);
		}
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.gotResult(0, alias, tags);
				}
			});
		}
	}
}
