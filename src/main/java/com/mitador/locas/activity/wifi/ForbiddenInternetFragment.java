package com.mitador.locas.activity.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseFragment;

/**
 * Gateway status "3" (connectedLimit): the gateway does not let this device on the internet.
 * Shows the SSID and a fixed notice.
 */
public class ForbiddenInternetFragment extends BaseFragment {

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_forbidden_internet);
	}

	@Override
	protected void initData() {
		WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
		((TextView) baseView.findViewById(R.id.forbidden_wifi_ssid)).setText("已连接" + wifiManager.getConnectionInfo().getSSID());
	}
}
