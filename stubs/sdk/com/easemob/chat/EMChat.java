// Stand-in for the Easemob chat SDK's EMChat: init gives the chat the application, which sends its new-message broadcasts.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
	private static final EMChat instance = new EMChat();

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
		EMChatManager.getInstance().context = context.getApplicationContext();
	}
}
