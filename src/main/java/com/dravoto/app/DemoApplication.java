package com.dravoto.app;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Library application: sets up the image loader and the Easemob chat, keeps the Baidu location client with the last
 * location it reported, and the Easemob user name and password.
 */
public class DemoApplication extends Application {

	/** Seconds left on the Wi-Fi time count; 0 when none runs. */
	public long longTime = 0;

	private LocationClient locationClient;
	private BDLocation location;
	private String userName;
	private String password;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		EMChat.getInstance().init(this);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation loc) {
				if (loc != null) {
					location = loc;
				}
			}
		});
		locationClient.start();
	}

	/** The last location received, or null before the first one. */
	public BDLocation getLocation() {
		return location;
	}

	public LocationClient getLocationClient() {
		return locationClient;
	}

	/** Resets the current user; the app's subclass does the work. */
	public void initUser() {
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** Forgets the Easemob user and logs out of Easemob; callback may be null. */
	public void logout(EMCallBack callback) {
		userName = null;
		password = null;
		EMChatManager.getInstance().logout(callback);
	}
}
