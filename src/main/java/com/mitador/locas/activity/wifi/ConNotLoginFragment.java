/*
 * Shows the SSID of the connected Wi-Fi network. Its button broadcasts WifiActivity.ACTION_LOGIN,
 * but only when AppContext.login() returns true.
 */
package com.mitador.locas.activity.wifi;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseFragment;

public class ConNotLoginFragment extends BaseFragment {

	@Bind(R.id.not_login_wifi_ssid)
	protected TextView ssid;

	@Bind(R.id.wifi_notlogin)
	protected Button bt;

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_wifi_unlogin);
	}

	@Override
	protected void initData() {
		// The label is the prefix followed directly by the raw SSID string, with no separator.
		ssid.setText("已连接到" + getConnectWifiSsid());

		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppContext.login()) {
					Intent intent = new Intent();
					intent.setAction(WifiActivity.ACTION_LOGIN);
					getActivity().sendBroadcast(intent);
				}
			}
		});
	}

	/**
	 * Reads the SSID from the current WifiInfo; Android usually returns it wrapped in double
	 * quotes, and those quotes are shown as-is.
	 */
	private String getConnectWifiSsid() {
		WifiManager wifiManager = (WifiManager) getActivity().getSystemService(getActivity().WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getSSID();
	}
}
