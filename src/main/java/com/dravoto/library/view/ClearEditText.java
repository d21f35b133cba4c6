package com.dravoto.library.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

/** The contact ClearEditText, plus a way to watch its text (including clears). */
public class ClearEditText extends com.dravoto.library.ui.contact.ClearEditText {

	public ClearEditText(Context context) {
		super(context);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addClearEditTextChangedListener(TextWatcher watcher) {
		addTextChangedListener(watcher);
	}
}
