/*
 * Holds the handler that subclasses report results to, and reads the reply "flag" that every
 * server task checks.
 */
package com.mitador.locas.task;

import android.os.AsyncTask;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	protected Handler mHandler;

	public BaseAsyncTask(Handler mHandler) {
		this.mHandler = mHandler;

	}

	public BaseAsyncTask() {
		super();
	}

	public String getFlag(JSONObject json) throws JSONException {
		// A missing "flag" yields "", which matches no expected code.
		return json.optString("flag", "");
	}
}
