// Stand-in for the Baidu location SDK's LocationClient (a positioning device): reports the point set in the system properties
// locas.lat / locas.lng / locas.city (default 上海: 31.2304, 121.4737, "上海市") to its listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private volatile boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** Starts and reports a fix; does nothing if already started. */
	public void start() {
		if (started) return;
		started = true;
		report();
	}

	public void stop() {
		started = false;
	}

	/** Reports a fix again while started. */
	public void requestLocation() {
		if (started) report();
	}

	private void report() {
		main.post(new Runnable() {
			@Override
			public void run() {
				if (!started) return;
				// A set point is exact: radius 0.
				BDLocation location = new BDLocation(Double.parseDouble(System.getProperty("locas.lat", "31.2304")),
						Double.parseDouble(System.getProperty("locas.lng", "121.4737")),
						System.getProperty("locas.city", "上海市"), BDLocation.TypeNetWorkLocation, 0f);
				for (BDLocationListener l : listeners) l.onReceiveLocation(location);
			}
		});
	}
}
