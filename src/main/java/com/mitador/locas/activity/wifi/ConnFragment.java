/*
 * Shows the connected network, the current market name, a welcome phone number and a
 * remaining-time countdown, with a button that opens a delay page in StaticWebActivity. initData
 * registers a broadcast receiver and then calls initTime. initTime reads left_time from the
 * gateway preferences and starts a CountDownTimer when time is limited. Each ACTION_INTERFACE
 * broadcast reruns initTime. When the countdown ends, it asks AppContext.state to refresh the
 * gateway state.
 */
package com.mitador.locas.activity.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.web.StaticWebActivity;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.SPUtil;

import org.json.JSONObject;

public class ConnFragment extends BaseFragment {

	@Bind(R.id.wifi_conn_num)
	protected TextView num;

	@Bind(R.id.wifi_conn_layout)
	protected LinearLayout layout;

	@Bind(R.id.wifi_conn_bt)
	protected Button bt;

	@Bind(R.id.conn_wifi_ssid)
	protected TextView ssid;

	@Bind(R.id.conn_wifi_time)
	protected TextView time;

	@Bind(R.id.conn_wifi_text)
	protected TextView text;

	@Bind(R.id.wifi_conn_phone)
	protected TextView phone;

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_wifi_conn);
	}

	@Override
	protected void initData() {
		// The receiver is registered before initTime, so later interface broadcasts can restart
		// the countdown; onDestroy unregisters it.
		initHandler();
		initReceiver();
		initClick();
		ssid.setText("已连接" + getConnectWifiSsid());

		if (AppContext.myMarket != null) {
			text.setVisibility(View.VISIBLE);
			text.setText("商场:  " + AppContext.myMarket.getName());
		} else {
			text.setVisibility(View.GONE);
		}

		String p = AppConfig.getAppConfig("phone");
		if (!"".equals(p)) {
			phone.setText("欢迎您，" + p);
		} else {
			phone.setText("");
		}

		initTime();

	}

	private boolean isFrist = true;

	@Override
	public void onResume() {
		// The first resume is skipped because initData has just drawn the state; each later resume
		// asks for a gateway state refresh.
		if (!isFrist)
			AppContext.state.updateGatewayState();
		else
			isFrist = false;
		super.onResume();
	}

	/**
	 * Any running countdown is cancelled first, so repeated calls never leave two timers. An empty
	 * left_time shows nothing, and "-1" shows unlimited time and hides the delay button. Any other
	 * value starts a countdown of longTime seconds when it is positive, for example 3725 gives
	 * 3,725,000 ms.
	 */
	private void initTime() {
		if (timeCount != null) {
			timeCount.cancel();
			timeCount = null;
		}
		SharedPreferences sp = getActivity().getSharedPreferences(SPUtil.GATEWAY, Context.MODE_PRIVATE);
		String str = sp.getString("left_time", "");
		if ("".equals(str)) {
			time.setText("");
		} else if ("-1".equals(str)) {
			time.setText("不限时");
			bt.setVisibility(View.INVISIBLE);
		} else {
			if (AppContext.getInstance().longTime > 0) {
				timeCount = new TimeCount(AppContext.getInstance().longTime * 1000);
				timeCount.start();
			}
		}
	}

	private void initClick() {
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startDelay();
			}
		});
	}

	private void initHandler() {
	}

	private void startDelay() {
		// When not logged in, the button triggers AppContext.login() instead of opening the page.
		if (AppContext.isLogin) {
			Intent intent = new Intent(getActivity(), StaticWebActivity.class);
			String url = "http://app-server.example:9000" + this.getResources().getString(R.string.url_delay_view);
			// The request parameters are appended after "?data=" as the JSON object's string form.
			url += "?data=";
			SharedPreferences sp = this.getActivity().getSharedPreferences(SPUtil.GATEWAY, Context.MODE_PRIVATE);
			try {
				JSONObject obj = Info.getParam();
				obj.put("gw", sp.getString("wg_number", ""));
				obj.put("uid", AppContext.user.getUid());
				// m_uid is an empty string when no market is set.
				obj.put("m_uid", (AppContext.myMarket == null ? "" : AppContext.myMarket.getUid()));
				obj.put("phone", sp.getString("phone", ""));
				intent.putExtra("url", url + obj.toString());
				intent.putExtra("title", "上网时延");
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			AppContext.login();
	}

	private String getConnectWifiSsid() {
		WifiManager wifiManager = (WifiManager) getActivity().getSystemService(getActivity().WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getSSID();
	}

	class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only ACTION_INTERFACE is handled; it rebuilds the countdown from the current
			// preferences.
			if (WifiStateReceiver.ACTION_INTERFACE.equals(action)) {
				initTime();
			}
		}
	}

	private Receiver receiver;

	private void initReceiver() {
		receiver = new Receiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiStateReceiver.ACTION_INTERFACE);
		getActivity().registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		if (timeCount != null) {
			timeCount.cancel();
			timeCount = null;
		}
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}

	private class TimeCount extends CountDownTimer {

		/**
		 * Ticks once per second for the whole countdown.
		 */
		public TimeCount(long millisInFuture) {
			super(millisInFuture, 1000);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			AppContext.state.updateGatewayState();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The label is built from AppContext's longTime rather than millisUntilFinished. For t
			// = 3725: h = 1, m = (3725 − 3600) / 60 = 2, s = 5, giving "1:02:05". Minutes and
			// seconds are zero-padded; hours are not.
			long t = AppContext.getInstance().longTime;
			long h = t / 3600;
			long m = (t - h * 3600) / 60;
			long s = t - (h * 3600) - (m * 60);

			String T = h + ":" + (m > 9 ? m : ("0" + m)) + ":" + (s > 9 ? s : ("0" + s));

			// A null check guards against the view being cleared while the timer is still ticking.
			if (time != null)
				time.setText("剩余时间：" + T);
		}
	}

	private TimeCount timeCount;

}
