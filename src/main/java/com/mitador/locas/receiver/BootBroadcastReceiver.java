/*
 * Broadcast receiver whose onReceive ignores every intent it gets, so delivery has no effect.
 */
package com.mitador.locas.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 开机广播
 * 
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
