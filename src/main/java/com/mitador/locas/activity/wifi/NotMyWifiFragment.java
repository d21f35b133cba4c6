/*
 * Shows the screen that WifiActivity swaps in for the connectedNotim state. It names the currently
 * connected Wi-Fi network and offers an underlined link to NearbWifiActivity. initData assumes
 * both TextView fields are already bound to the layout from loadViewLayout.
 */
package com.mitador.locas.activity.wifi;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.activity.NearbWifiActivity;
import com.mitador.locas.base.BaseFragment;

public class NotMyWifiFragment extends BaseFragment
{
	@Bind(R.id.not_my_wifi_ssid)
	protected TextView ssid;
	@Bind(R.id.not_my_wifi_text)
	protected TextView text;
	
	@Override
	protected View loadViewLayout(Bundle savedInstanceState){
		return getLayoutById(R.layout.fragment_not_my_wifi);
	}
	
	@Override
	protected void initData(){
		// The label is rendered from HTML so the link text appears underlined.
		text.setText(Html.fromHtml("<u> 查找支持的信号<u/>"));
		text.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						startActivity(new Intent(getActivity(),NearbWifiActivity.class));
					}
				});
		// The SSID is shown exactly as WifiInfo returns it, so any quotes the platform puts around
		// the name stay in the text.
		ssid.setText("已连接到"+getConnectWifiSsid());
	}

	private String getConnectWifiSsid() {  
		// Needs an attached activity, because getActivity supplies the system service.
		WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Service.WIFI_SERVICE);  
	
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();  
		return wifiInfo.getSSID();  
		}  	
}
