package com.dravoto.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class SmileUtils {

	/** The text as a Spannable; there is no emoji table, so no image spans are added. */
	public static Spannable getSmiledText(Context context, String text) {
		return new SpannableString(text);
	}
}
