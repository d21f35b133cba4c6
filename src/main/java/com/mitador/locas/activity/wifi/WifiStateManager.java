/*
 * Turns Wi-Fi connectivity plus the gateway values stored in the SPUtil.GATEWAY preferences into a
 * WifiState, caching the last result in the public state field. updateGatewayState and
 * loginGateway only start background tasks. They share the AppContext.loginGat flag, which
 * loginGateway sets so that refreshes are skipped while a login is running. Clearing that flag is
 * left to code outside this class.
 */
package com.mitador.locas.activity.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.utils.SPUtil;

public class WifiStateManager
{
	private Context context;
	/**
	 * Starts as ununited and is overwritten by every getState call.
	 */
	public WifiState state;
	
	public WifiStateManager(Context context) {
		this.context = context;
		state = WifiState.ununited;
	}

	/**
	 * The result code is checked first and status only when result matches none of the four codes.
	 * Example: result "500" with status "2" gives connectedFilled; no stored values at all give
	 * connectedNotim; no Wi-Fi connection gives ununited whatever is stored.
	 */
	public synchronized WifiState getState() {
		if (isConnected()) {
			SharedPreferences gatewaysp = context.getSharedPreferences(SPUtil.GATEWAY, 0);
			String gatewayResult = gatewaysp.getString("result", null);
			L.e("gatewayResult", gatewayResult+"---------------");
			if ("1000".equals(gatewayResult)) {
				state = WifiState.connectedNotim;
			} else if ("-1".equals(gatewayResult)) {
				state = WifiState.connectedNotLogin;
			} else if ("288".equals(gatewayResult)) {
				state = WifiState.accountLocked;
			} else if ("266".equals(gatewayResult)) {
				state = WifiState.passwordErr;
			} else {
				String gatewayStatus = gatewaysp.getString("status", "");
				L.e("gatewayResult", gatewayResult+"---------------");
				if ("0".equals(gatewayStatus)) {
					state = WifiState.connected;
					L.e("state", state.name()+"---------------");	
				} else if ("1".equals(gatewayStatus)) {
					state = WifiState.connectedNotLogin;
					L.e("state", state.name()+"---------------");					
				} else if ("2".equals(gatewayStatus)) {
					state = WifiState.connectedFilled;
					L.e("state", state.name()+"---------------");					
				} else if ("3".equals(gatewayStatus)) {
					state = WifiState.connectedLimit;
					L.e("state", state.name()+"---------------");					
				} else {
					state = WifiState.connectedNotim;
					L.e("state", state.name()+"---------------");					
				}
			}
		} else {
			state = WifiState.ununited;
		}
		return state;
	}
	
	public void updateGatewayState() {
		if(!AppContext.loginGat){//正在登录网关时不刷新网关状态
			GatewayUserTask usertask = new GatewayUserTask(context);
			// Runs on the parallel thread pool, unlike loginGateway's execute, which uses
			// AsyncTask's default serial executor.
			usertask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
	
	public void loginGateway(String phone) {
		// Set before the task starts, so a refresh requested in the meantime is skipped.
		AppContext.loginGat = true;
		L.e("loginGateway","loginGateway");
		new GatewayLoginTask(context).execute(phone);	
	}
	
	public boolean isConnected() {
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the Wi-Fi network counts; a device online through mobile data alone is reported as
		// not connected.
		NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		return NetworkInfo.State.CONNECTED == wifi;
	}

	public enum WifiState {
		ununited, connectedNotim, connectedNotLogin, connected, connectedFilled, connectedLimit,accountLocked,passwordErr
	}
}
