package com.dravoto.app.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.easemob.chat.EMMessage;

/**
 * Library base activity: hooks for chat messages and a back button handler.
 */
public abstract class XHBaseActivity extends FragmentActivity {

	/** Called for a new chat message; subclasses show a notification. */
	protected void notifyNewMessage(EMMessage message) {
	}

	/** onClick target of title bar back buttons: closes the screen. */
	public void back(View view) {
		finish();
	}
}
