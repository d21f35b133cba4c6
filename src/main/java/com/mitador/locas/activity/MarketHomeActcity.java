/*
 * Shows one market's home page, chosen by the muid extra, and keeps its Wi-Fi panel in step with
 * the shared gateway state. Setup shows or hides the no-data panel based on connectivity,
 * registers a receiver for Wi-Fi interface broadcasts and starts a task whose result returns
 * through handlerCallback. setState maps the gateway state to the panel's button and, when
 * connected, starts a countdown of the remaining time; each matching broadcast runs setState
 * again. The map button starts a second task whose reply opens an indoor or outdoor map page.
 */
package com.mitador.locas.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravoto.library.utils.T;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.web.MarketMapWebActivity;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.activity.wifi.WifiActivity;
import com.mitador.locas.activity.wifi.WifiStateManager;
import com.mitador.locas.activity.wifi.WifiStateReceiver;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.bean.MallMain;
import com.mitador.locas.bean.MarketMap;
import com.mitador.locas.framelayout.MarketLayout;
import com.mitador.locas.task.MallMainTask;
import com.mitador.locas.task.MarketMapTask;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.NetworkUtils;
import com.mitador.locas.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class MarketHomeActcity extends BaseActivity {

	@Bind(R.id.fl_ml)
	protected MarketLayout marketLayout;

	@Bind(R.id.tv_reload)
	protected TextView reload;
	@Bind(R.id.tab_nodata_market_home)
	protected LinearLayout tab_nodata_market_home;

	/**
	 * Starts as an empty object and is replaced by each successful load.
	 */
	private MallMain mallMainList = new MallMain(); // 商场数据

	private Receiver receiver;
	private WifiStateManager.WifiState wifiState;
	protected TextView timeTv;
	/**
	 * Set by setState and initTime: true for the not-connected states and also for unlimited time.
	 */
	protected boolean iswifi = true;
	protected boolean updata = false;
	/**
	 * Market id from the launching intent. It is passed to both tasks and compared with the
	 * current market in the map reply.
	 */
	private String muid;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_market_home);
	}

	@Override
	protected void initDate() {
		boolean isNetWork = NetworkUtils.isNetworkConnected(context);
		if (isNetWork) {
			tab_nodata_market_home.setVisibility(View.GONE);
		} else {
			/** 没有网络 */
			tab_nodata_market_home.setVisibility(View.VISIBLE);
			marketLayout.setTitle("\u5546\u573a\u4e3b\u9875");
		}
		marketLayout.setType(1);
		// Must be read before setState runs, because the connected case calls initTime, which
		// writes to this view.
		timeTv = marketLayout.getTimeView();
		// Registered here and unregistered in onDestroy; each broadcast reruns setState.
		initReceiver();
		// 获取数据
		muid = getIntent().getStringExtra("muid");
		// handlerCallback treats message 2000 as a MallMain and 5000 as a MarketMap; 2001, a failed
		// load, shows the reload panel.
		new MallMainTask(mHandler).execute(muid);
		setState();
		marketLayout.setListener(new MarketLayout.MarketListener() {
			@Override
			public void onClickWiFi() {
				MobclickAgent.onEvent(context, "click22");
				MobclickAgent.onEvent(context, "click23");
				Intent intent = new Intent(context, WifiActivity.class);
				startActivity(intent);
			}

			@Override
			public void onClickMore() {
			}

			@Override
			public void onClickBack() {
				finish();
			}

			// 获取商场地图数据
			@Override
			public void onClickmap() {
				MobclickAgent.onEvent(context, "click25");
				T.showLong(context, "\u6b63\u5728\u83b7\u53d6\u5730\u56fe");
				// The reply arrives as message 5000 in handlerCallback.
				new MarketMapTask(mHandler).execute(muid);
			}

		});
		reload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Rechecks connectivity on each tap. Only with a network is the panel hidden and
				// the load retried.
				boolean isNetWork = NetworkUtils.isNetworkConnected(context);
				if (isNetWork) {
					tab_nodata_market_home.setVisibility(View.GONE);
					new MallMainTask(mHandler).execute(muid);
				} else {
					tab_nodata_market_home.setVisibility(View.VISIBLE);
				}

			}
		});
		// An empty listener makes the panel clickable, so taps on it are consumed rather than
		// passed to views behind it.
		tab_nodata_market_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

	}

	private void initReceiver() {
		receiver = new Receiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiStateReceiver.ACTION_INTERFACE);
		registerReceiver(receiver, intentFilter);
	}

	/**
	 * When set, the next onResume clears it and asks the gateway state to refresh once.
	 */
	private boolean isClickWifi = false;

	/**
	 * 设置当前状态
	 */
	private void setState() {
		// Only connected and connectedFilled show the connected button, and only connected starts
		// the countdown. An unlisted value changes only iswifi.
		wifiState = AppContext.state.getState();
		switch (AppContext.state.getState()) {
		case ununited: // 无wifi
			marketLayout.setWifi(false, "\u4e00\u952e\u4e0a\u7f51", "", false);
			iswifi = true;
			break;
		case connectedNotim:
			marketLayout.setWifi(false, "\u4e00\u952e\u4e0a\u7f51", "", false);
			iswifi = true;
			break;
		case connectedNotLogin:
			marketLayout.setWifi(false, "\u4e00\u952e\u4e0a\u7f51", "", false);
			iswifi = true;
			break;
		case connected: // wifi已连接
			// 获取时长
			marketLayout.setWifi(true, "\u7533\u8bf7\u5ef6\u65f6", "", true);
			iswifi = false;
			initTime();
			break;
		case connectedFilled:
			// Connected with no time left shows a zero countdown and starts no timer.
			marketLayout.setWifi(true, "\u7533\u8bf7\u5ef6\u65f6", "00:00:00", true);
			iswifi = false;
			break;
		case connectedLimit:
			marketLayout.setWifi(false, "\u4e00\u952e\u4e0a\u7f51", "", false);
			iswifi = true;
			break;
		default:
			iswifi = true;
			break;
		}
	}

	@Override
	protected boolean handlerCallback(Message msg) {
		switch (msg.what) {
		case 2000:
			mallMainList = (MallMain) msg.obj;
			marketLayout.setData(mallMainList);
			break;
		case 2001:
			// A failed load shows the reload panel, and any data already shown stays.
			tab_nodata_market_home.setVisibility(View.VISIBLE);
			break;
		case 5000:
			MarketMap object = (MarketMap) msg.obj;
			// The indoor page opens only when the current market's uid equals muid and the app
			// reports Wi-Fi. Otherwise the outdoor page opens with the reply's data as its url.
			if (object.isMap()) {
				/** 有地图 */
				/*** 进行判断是否要进入室内地图 */
				if (AppContext.myMarket != null && AppContext.myMarket.getUid().equals(muid) && AppContext.isWifi) {
					/** 进入室内地图 */
					Intent intent = new Intent(MarketHomeActcity.this, WebViewActivity.class);
					intent.putExtra("url", "http://indoor.example/page/navigation/phone.php");
					intent.putExtra("title", "\u5546\u573a\u5730\u56fe");
					startActivity(intent);
				} else {
					/** 进入室外地图 */
					Intent intent = new Intent(context, MarketMapWebActivity.class);
					intent.putExtra("url", object.getData());
					startActivity(intent);
				}
			} else {
				/** 没有地图 */
				T.showShort(context, "\u5c0f\u4e50\u6b63\u5728\u4e3a\u60a8\u51c6\u5907\u672c\u5546\u573a\u7684\u5730\u56fe");
			}

			break;
		}
		// Every message, handled or not, is also passed to the base class.
		return super.handlerCallback(msg);
	}

	@Override
	protected void onResume() {
		if (isClickWifi) {
			isClickWifi = !isClickWifi;
			AppContext.state.updateGatewayState();
		}
		super.onResume();
	}

	private TimeCount timeCount;

	// 初始化时间
	private void initTime() {
		// A running countdown is cancelled first, since setState can rerun on each broadcast and
		// would otherwise leave two timers writing the same view.
		if (timeCount != null) {
			timeCount.cancel();
			timeCount = null;
		}
		SharedPreferences settings = getSharedPreferences(SPUtil.GATEWAY, MODE_PRIVATE);
		String time = settings.getString("left_time", "");
		// An empty left_time hides the view, and "-1" shows the unlimited label. Any other value
		// starts a countdown only when longTime is above zero; otherwise the view stays visible
		// with its current text.
		if ("".equals(time)) {
			timeTv.setText("");
			timeTv.setVisibility(View.GONE);

		} else {
			timeTv.setVisibility(View.VISIBLE);
			if ("-1".equals(time)) {
				iswifi = true;
				marketLayout.setWifi(true, "\u5df2\u8fde\u63a5", "\u4e0d\u9650\u65f6", true);
			} else if (AppContext.getInstance().longTime > 0) {
				// longTime counts seconds while the timer takes milliseconds, so 90 becomes 90000.
				timeCount = new TimeCount(AppContext.getInstance().longTime * 1000);// 构造CountDownTimer对象
				timeCount.start();
			}
		}
	}

	class Receiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (WifiStateReceiver.ACTION_INTERFACE.equals(action)) {
				setState();
			}
		}

	}

	private void startDelay() {
		Intent intent = new Intent(MarketHomeActcity.this, WebViewActivity.class);
		// The query is built by appending the JSON text directly after data=.
		String delayUrl = "http://auth.example:9000" + getResources().getString(R.string.url_delay_view);
		String conn = "?data=";
		delayUrl = delayUrl + conn;
		SharedPreferences delay = getSharedPreferences(SPUtil.GATEWAY, MODE_PRIVATE);
		// Any exception while building the parameters, such as a null user, is printed and no page
		// opens.
		try {
			JSONObject j = Info.getParam();
			j.put("gw", delay.getString("wg_number", ""));
			j.put("uid", AppContext.user.getUid());
			j.put("m_uid", AppContext.myMarket == null ? "" : AppContext.myMarket.getUid());
			j.put("phone", delay.getString("phone", ""));
			intent.putExtra("url", delayUrl + j.toString());
			intent.putExtra("title", "\u4e0a\u7f51\u65f6\u5ef6");
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture) {
			super(millisInFuture, 1000);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// When the countdown ends, the gateway state is refreshed.
			AppContext.state.updateGatewayState();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Splits the remaining time into h:mm:ss with unpadded hours. For example, 3725000 ms
			// gives 3725 s, hour 1, min 2 and sec 5, shown as 1:02:05.
			long tt = millisUntilFinished / 1000;
			long hour = tt / 3600;
			long min = (tt - hour * 3600) / 60;
			long sec = tt - hour * 3600 - min * 60;
			String time = hour + ":";
			if (min > 9) {
				time = time + min;
			} else {
				time = time + "0" + min;
			}
			time = time + ":";
			if (sec > 9) {
				time = time + sec;
			} else {
				time = time + "0" + sec;
			}
			// marketLayout is null once the views are unbound, so a late tick does nothing.
			if (marketLayout != null) {
				marketLayout.getTimeView().setText(time + "");
			}

		}
	}

	@Override
	protected void onDestroy() {

		// 取消广播接收器
		this.unregisterReceiver(receiver);
		// Cancelling stops further ticks, and onFinish, after the activity is gone.
		if (timeCount != null) {
			timeCount.cancel();
			timeCount = null;
		}
		super.onDestroy();
	}

	/**
	 * Wifi是否已连接
	 * 
	 * @param icontext
	 */
	public boolean isWifiActive(Context icontext) {
		Context context = icontext.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			// Returns true as soon as any network whose type name is WIFI reports connected. A
			// missing service or a null list gives false.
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
