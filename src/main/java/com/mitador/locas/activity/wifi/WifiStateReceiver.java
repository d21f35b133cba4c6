/*
 * Receives system Wi-Fi network-state changes and ACTION_WIFISTATUS. It translates them into
 * ACTION_INTERFACE broadcasts that WifiActivity listens for. On disconnect it clears the stored
 * gateway preferences, and on connect it starts a gateway refresh. The context passed to the
 * constructor, not the one given to onReceive, sends the outgoing broadcast.
 */
package com.mitador.locas.activity.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.utils.SPUtil;

public class WifiStateReceiver extends BroadcastReceiver
{
	private Context context;
	public static final String ACTION_WIFISTATUS = "com.mitador.locas.action.wifistatus";
	/**
	 * WifiActivity filters on this same constant, so sender and listener match as long as both use
	 * the field, including its trailing space.
	 */
	public static final String ACTION_INTERFACE = "com.mitador.locas.action.wifi_interface ";
	public static final String ACTION_LOC = "com.mitador.locas.action.market_loc";
	
	public WifiStateReceiver(Context context) {
		this.context = context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
			AppContext.isWifi = false;
			L.i(null, "网络状态改变");
			NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
				// Cleared with a synchronous commit before broadcasting, so any getState run by
				// listeners sees no stale gateway result.
				context.getSharedPreferences(SPUtil.GATEWAY, 0).edit().clear().commit();
				L.i(null, "wifi网络连接断开");
				sendReceive();
			}
			// Intermediate states such as connecting match neither branch and send nothing.
			if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
				WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				AppContext.state.updateGatewayState();
				L.i(null, "连接到网络 " + wifiInfo.getSSID());
				sendReceive();
			}
		}
		if(ACTION_WIFISTATUS.equals(intent.getAction())){
			L.i("wifi state ->","网关状态更新完成后通知界面更新");
			// The return value is ignored; the call only recomputes the manager's cached state
			// field before listeners are told.
			AppContext.state.getState();
			sendReceive();
		}
	}

	private void sendReceive() {
		//通知界面更新联网状态
		Intent intent = new Intent(ACTION_INTERFACE);
		context.sendBroadcast(intent);
	}
}
