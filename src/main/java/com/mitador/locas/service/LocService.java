/*
 * Runs a repeating timer that, 30 seconds after creation and then every 10 minutes, starts
 * SubmitPositionRun on a new thread, but only when SystemTool.isBackground reports false and the
 * user's uid is not empty; otherwise it only logs the reason for skipping. The timer lives from
 * onCreate until onDestroy cancels it.
 */
package com.mitador.locas.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.SystemTool;
import com.mitador.locas.AppContext;
import com.mitador.locas.run.SubmitPositionRun;

import java.util.Timer;
import java.util.TimerTask;

public class LocService extends Service {
	protected Timer timer;
	protected TimerTask timerTask;
	@Override
	public IBinder onBind(Intent arg0) {

		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		L.e("start_LocService", "LocService--------------");
		timer = new Timer("LocService");
		timerTask = new TimerTask() {

			@Override
			public void run() {
				if (SystemTool.isBackground(AppContext.context())||"".equals(AppContext.user.getUid())) {
					if (SystemTool.isBackground(AppContext.context())) {
						L.e("LocService", "应用在后台.........");
					}
					if("".equals(AppContext.user.getUid())){
						L.e("LocService", "未登录.........");
					}
				} else {// 登录>>>>非后台定位启动
					new Thread(new SubmitPositionRun()).start();
				}

			}
		};
		timer.schedule(timerTask, 30 *1000, 10 * 60 * 1000);// 30秒启动定时，10分钟执行一次
	}

	@Override
	public void onDestroy() {
		// Cancelling stops future runs, but a SubmitPositionRun thread that has already started
		// keeps going.
		timer.cancel();
		timer = null;
		super.onDestroy();
	}
}
