/*
 * Starts activities through explicit intents; skipActivity also finishes the caller.
 */
package com.dravoto.library.ui;

import android.app.Activity;
import android.content.Intent;

public class SkipActivity implements I_SkipActivity {

	@Override
	public void showActivity(Activity aty, Class<?> cls) {
		aty.startActivity(new Intent(aty, cls));
	}

	@Override
	public void skipActivity(Activity aty, Class<?> cls) {
		showActivity(aty, cls);
		// finish comes after startActivity, so the start is issued from a caller that is still
		// running.
		aty.finish();
	}
}
