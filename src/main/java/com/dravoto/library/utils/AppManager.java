package com.dravoto.library.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities; activities add themselves on create and leave on destroy.
 */
public class AppManager {

	private static final AppManager instance = new AppManager();
	private final List<Activity> stack = new ArrayList<Activity>();

	private AppManager() {
	}

	public static AppManager create() {
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		stack.add(activity);
	}

	/** Takes the activity off the stack and finishes it if it is still running. */
	public synchronized void finishActivity(Activity activity) {
		stack.remove(activity);
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	/** Finishes every activity whose class is not cls. */
	public synchronized void finishOthersActivity(Class<?> cls) {
		for (Activity a : new ArrayList<Activity>(stack)) {
			if (a.getClass() != cls) {
				finishActivity(a);
			}
		}
	}

	/** Finishes all activities and ends the process. */
	public void AppExit(Context context) {
		synchronized (this) {
			for (Activity a : new ArrayList<Activity>(stack)) {
				finishActivity(a);
			}
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
