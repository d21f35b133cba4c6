package com.dravoto.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * Library base activity: hooks for chat messages and a back button handler.
 */
public abstract class XHBaseActivity extends FragmentActivity {

	/** While the screen is shown, passes each chat message received from another user to notifyNewMessage. */
	private final BroadcastReceiver newMessage = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The user's own sent messages are broadcast too (ChatActivity); they post nothing.
			EMMessage message = EMChatManager.getInstance().getMessage(intent.getStringExtra("msgid"));
			if (message != null && message.direct == EMMessage.Direct.RECEIVE) {
				notifyNewMessage(message);
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(newMessage, new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction()));
	}

	@Override
	protected void onPause() {
		unregisterReceiver(newMessage);
		super.onPause();
	}

	/** Called for a new chat message; subclasses show a notification. */
	protected void notifyNewMessage(EMMessage message) {
	}

	/** onClick target of title bar back buttons: closes the screen. */
	public void back(View view) {
		finish();
	}
}
