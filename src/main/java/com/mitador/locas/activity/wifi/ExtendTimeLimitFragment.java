/*
 * Shows the screen for a connection whose free time is used up. initData fills in the connected
 * SSID, fills in the mall name when AppContext.myMarket is set, and wires the button to
 * startDelay. startDelay sends a logged-out user to AppContext.login and stops there. For a
 * logged-in user it builds the Info.getParam JSON, adds the gateway number, user uid, mall uid and
 * phone, and opens StaticWebActivity on the delay page with that JSON as the data query value.
 */
package com.mitador.locas.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.web.StaticWebActivity;
import com.mitador.locas.base.BaseFragment;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.SPUtil;

import org.json.JSONObject;

/**
 * Gateway status "2" (connectedFilled): the free time is used up. Shows the SSID and the mall; "申请延时" opens the delay page, as in ConnFragment (login-gated).
 */
public class ExtendTimeLimitFragment extends BaseFragment {

	@Override
	protected View loadViewLayout(Bundle savedInstanceState) {
		return getLayoutById(R.layout.fragment_extend_time_limit);
	}

	@Override
	protected void initData() {
		WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
		((TextView) baseView.findViewById(R.id.extend_wifi_ssid)).setText("已连接" + wifiManager.getConnectionInfo().getSSID());
		TextView market = (TextView) baseView.findViewById(R.id.extend_wifi_market);
		// Without a mall the line is hidden rather than shown empty.
		if (AppContext.myMarket != null)
			market.setText("商场:  " + AppContext.myMarket.getName());
		else
			market.setVisibility(View.GONE);
		baseView.findViewById(R.id.extend_wifi_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startDelay();
			}
		});
	}

	private void startDelay() {
		// This branch returns without opening the page, so the user must press again to reach it.
		if (!AppContext.isLogin) {
			AppContext.login();
			return;
		}
		SharedPreferences sp = getActivity().getSharedPreferences(SPUtil.GATEWAY, Context.MODE_PRIVATE);
		try {
			JSONObject obj = Info.getParam();
			obj.put("gw", sp.getString("wg_number", ""));
			obj.put("uid", AppContext.user.getUid());
			// A missing mall gives an empty m_uid instead of an error.
			obj.put("m_uid", (AppContext.myMarket == null ? "" : AppContext.myMarket.getUid()));
			obj.put("phone", sp.getString("phone", ""));
			Intent intent = new Intent(getActivity(), StaticWebActivity.class);
			intent.putExtra("url", "http://app-server.example:9000" + getResources().getString(R.string.url_delay_view) + "?data=" + obj.toString());
			intent.putExtra("title", "上网时延");
			startActivity(intent);
		} catch (Exception e) {
			// Any exception while building the JSON or the intent is only printed, and no page
			// opens.
			e.printStackTrace();
		}
	}
}
