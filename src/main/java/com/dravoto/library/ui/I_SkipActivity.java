package com.dravoto.library.ui;

import android.app.Activity;

/**
 * Starting other activities from an activity.
 */
public interface I_SkipActivity {

	/** Starts cls on top of aty. */
	void showActivity(Activity aty, Class<?> cls);

	/** Starts cls and finishes aty. */
	void skipActivity(Activity aty, Class<?> cls);
}
