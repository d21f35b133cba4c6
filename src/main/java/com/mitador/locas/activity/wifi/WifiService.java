/*
 * Runs without binding, registers WifiStateReceiver for system Wi-Fi network changes and
 * ACTION_WIFISTATUS, and starts a repeating timer. Each tick locates the market while
 * AppContext.myMarket is still null, then asks the shared WifiStateManager to refresh the gateway
 * state. onDestroy stops the timer and unregisters the receiver.
 */
package com.mitador.locas.activity.wifi;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;

import java.util.Timer;
import java.util.TimerTask;

public class WifiService extends Service
{
	private TimerTask stateTask;
	private Timer stateTimer;

	private WifiStateManager wifiStateManager;
	private WifiStateReceiver receiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Uses the application-wide manager, so the state it updates is the one WifiActivity
		// reads.
		wifiStateManager = AppContext.state;
		L.e("WifiService", "WifiService");
		register();
		startWifiState();
	}
	
	private void startWifiState() {
		stateTimer = new Timer("userstatus");
		// Runs on the Timer's own background thread named userstatus, not the main thread.
		stateTask = new TimerTask() {
			public void run() {
				//首先获取一次地址，然后刷新网关
				if(AppContext.myMarket == null){
					L.e("start", "loc--------------market");
					LocUtils loc = new LocUtils();
					loc.Location();
				}
				wifiStateManager.updateGatewayState();
			}
		};
		// Timer.schedule gives fixed-delay repetition, so a slow tick pushes later ticks back.
		stateTimer.schedule(stateTask, 5000, 60 * 10*1000);// initial delay 5s, repeat every 10 min.
	}
	
	private void register() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiStateReceiver.ACTION_WIFISTATUS);
		receiver = new WifiStateReceiver(this);
		registerReceiver(receiver, intentFilter);
	}
	
	@Override
	public void onDestroy() {
		if (stateTimer != null) {
			// Stops future ticks; a tick already running is not interrupted.
			stateTimer.cancel();
			stateTimer = null;
		}
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
