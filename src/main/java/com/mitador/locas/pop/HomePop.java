/*
 * Builds and shows the home page's more-actions dropdown menu. The constructor wires a click
 * listener that maps each item's type code to a screen or action, then fills the menu either with
 * four built-in entries or with Pop rows from the database. ShowPopupWindow styles the menu and
 * drops it below an anchor view, and marketMap, reached through type 4, checks the Wi-Fi state
 * before opening the mall map.
 */
package com.mitador.locas.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.dravoto.library.ui.I_SkipActivity;
import com.dravoto.library.ui.SkipActivity;
import com.dravoto.library.utils.L;
import com.dravoto.library.utils.T;
import com.dravoto.library.zxing.CaptureActivity;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.MyCollectActivity;
import com.mitador.locas.activity.NearbWifiActivity;
import com.mitador.locas.activity.web.StaticWebActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.activity.wifi.WifiActivity;
import com.mitador.locas.bean.database.Pop;
import com.mitador.locas.utils.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 * 
 */
public class HomePop {
	protected ListView listView;
	private MtitlePopupWindow popupWindow2;
	@Bind(R.id.pop_more_layout)
	protected LinearLayout layout;

	/**
	 * skip is static, so each new HomePop replaces it. mContext belongs to this instance, so the
	 * menu listener acts on the activity that created it.
	 */
	static protected I_SkipActivity skip = null;
	private Activity mContext;

	@SuppressLint("InflateParams")
	public HomePop(Activity context) {
		mContext = context;
		skip = new SkipActivity();
		popupWindow2 = new MtitlePopupWindow(context);
		popupWindow2.setOnPopupWindowClickListener(new MtitlePopupWindow.OnPopupWindowClickListener() {

			@Override
			public void onPopupWindowItemClick(Pop model) {
				L.e("pop", model.toString() + "------" + model.getType());
				L.e("pop", model.toString() + "------" + model.getName());
				// Type codes: 1 (MyCollectActivity) and 10 (web link) open only when
				// AppContext.login() returns true; 2, 3, 4 and 5 run without that check, and any
				// other type is ignored.
				if ("1".equals(model.getType())) {
					if (AppContext.login()) {
						skip.showActivity(mContext, MyCollectActivity.class);
					}

				} else if ("2".equals(model.getType())) {
					skip.showActivity(mContext, CaptureActivity.class);

				} else if ("3".equals(model.getType())) {
					skip.showActivity(mContext, NearbWifiActivity.class);
				} else if ("4".equals(model.getType())) {
					marketMap();
				} else if ("5".equals(model.getType())) {
					skip.showActivity(mContext, WifiActivity.class);
				} else if ("10".equals(model.getType())) {
					if (AppContext.login()) {
						Intent intent = new Intent(mContext, StaticWebActivity.class);
						// The item's link becomes the url extra, so a type 10 row needs a link;
						// the built-in entries never use type 10.
						intent.putExtra("url", model.getLink());
						mContext.startActivity(intent);
					}

				}
			}
		});

		List<Pop> list = new ArrayList<Pop>();
		// With an empty m_uid the four built-in entries are used; a null m_uid does not equal "",
		// so it takes the database branch.
		if ("".equals(AppContext.m_uid) ) {
			list.add(getModle("收藏", "1", "drawable://" + R.drawable.icon_pop_collect));
			list.add(getModle("扫一扫", "2", "drawable://" + R.drawable.icon_pop_2dom));
			list.add(getModle("附近", "3", "drawable://" + R.drawable.icon_pop_nearby));
			list.add(getModle("一键上网", "5", "drawable://" + R.drawable.icon_pop_fast_network));
		} else {
			List<Pop> pops = Database.getInstance().findAll(Pop.class);
			// Database rows replace the list entirely when at least one exists; a null or empty
			// result falls back to the same four entries.
			if (pops != null && pops.size() > 0) {
				L.e("home", pops.toString());
				list = pops;
			} else {
				list.add(getModle("收藏", "1", "drawable://" + R.drawable.icon_pop_collect));
				list.add(getModle("扫一扫", "2", "drawable://" + R.drawable.icon_pop_2dom));
				list.add(getModle("附近", "3", "drawable://" + R.drawable.icon_pop_nearby));
				list.add(getModle("一键上网", "5", "drawable://" + R.drawable.icon_pop_fast_network));
			}
		}

		popupWindow2.changeData(list);
	}

	public void ShowPopupWindow(View loc) {

		popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		popupWindow2.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow2.setFocusable(true);
		popupWindow2.setOutsideTouchable(true);
		popupWindow2.update();

		// Drops the menu 2 pixels below the anchor's bottom-left corner, with no horizontal shift.
		popupWindow2.showAsDropDown(loc, 0, 2);
	}

	/**
	 * Builds an in-memory Pop with only name, type and icon set; no link is assigned here.
	 */
	private Pop getModle(String name, String type, String url) {
		Pop modle = new Pop();
		modle.setName(name);
		modle.setType(type);
		modle.setIcon_url(url);
		return modle;
	}

	private void marketMap() {
		// Both a connected Wi-Fi network and the AppContext.isWifi flag are required, and
		// AppContext.myMarket is read only after both pass, so it must be set by then.
		if (isWifiActive(mContext) && AppContext.isWifi) {
			// A map_wifi_focus of "0" opens the map page in WebViewActivity; any other value,
			// including null, shows a short toast instead.
			if ("0".equals(AppContext.myMarket.getMap_wifi_focus())) {
				Intent intent = new Intent(mContext, WebViewActivity.class);
				intent.putExtra("url", "http://base.mallmap.example/page/navigation/phone.php");
				intent.putExtra("title", "商场地图");
				mContext.startActivity(intent);
			} else {
				T.showShort(mContext, "暂未商场地图信息");
			}

		} else {
			T.showShort(mContext, "请先连接商场WiFi");
		}
	}

	/**
	 * Reads the SSID of the current connection from WifiManager; Android may return it wrapped in
	 * double quotes.
	 */
	public String getConnectWifiSsid() {
		WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		return wifiInfo.getSSID();
	}

	/**
	 * Scans every network the ConnectivityManager reports and returns true at the first one whose
	 * type name is WIFI and that is connected; a missing manager or a null array yields false.
	 */
	public boolean isWifiActive(Context icontext) {
		Context context = icontext.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
