package com.mitador.locas.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import com.dravoto.app.DemoApplication;

/**
 * Gives static access to the application context and its resources.
 */
public class BaseApplication extends DemoApplication {

	/** Set at the very start of onCreate. */
	public static Context applicationContext;
	/** True when the app is built debuggable. */
	public static boolean isDebug = false;

	@Override
	public void onCreate() {
		applicationContext = this;
		isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		super.onCreate();
	}

	public static Context context() {
		return applicationContext;
	}

	public static Resources resources() {
		return applicationContext.getResources();
	}
}
