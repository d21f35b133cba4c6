/*
 * Checks once for an app update. Eight seconds after creation, a one-shot timer adds the app's
 * version code to Info.getParam() and posts the result through HttpUtil. If the reply's flag is
 * "1", it opens DetActivity with the reply's url, description and is_focus. Every path through
 * updata ends in stopSelf, so the service lives for one check.
 */
package com.mitador.locas.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.SystemTool;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.activity.DetActivity;
import com.mitador.locas.utils.Info;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UpDataService extends Service {
	protected Handler mHandler;
	private Service service;
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		L.e("UpDataService", "UpDataService");
		// Kept so the TimerTask, which runs on the timer's thread, can use the service for
		// context, startActivity and stopSelf.
		service=this;
		initHandler();
		Timer timer = new Timer("UpDataService");
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				L.e("UpDataService", "UpDataService---------");
				updata();
			}
		};
		timer.schedule(timerTask, 8 * 1000);
	}

	private void initHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message arg0) {
				return false;
			}
		});
	}

	protected void updata() {
		try {
			JSONObject param = Info.getParam();
			param.put("version_num", "" + SystemTool.getAppVersionCode(service));
			HttpUtil http = new HttpUtil();
			L.e("param", param.toString());
			param = http.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_update), param);
			if (param == null) {
				service.stopSelf();
				return;
			}
			L.e("param", param.toString());
			// getString and getInt throw if a field is missing, and the catch then falls through
			// to the final stopSelf without opening anything.
			if ("1".equals(param.getString("flag"))) {
				String url = param.getString("url");
				int is_focus = param.getInt("is_focus");
				String description = param.getString("description");
				Intent intent = new Intent(service, DetActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("description", description);
				intent.putExtra("is_focus", is_focus);
				// Required because the activity is started from a service, outside any activity
				// task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.startActivity(intent);
				service.stopSelf();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		service.stopSelf();
	}
}
