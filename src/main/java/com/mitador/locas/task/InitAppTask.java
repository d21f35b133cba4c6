/*
 * Runs on its own thread to register the app with the server and obtain its key. run calls
 * loadKey, which posts the device id, terminal type and app version over HTTPS with a certificate
 * read from the assets. On a success flag it stores the response through Info.setInfo and sends
 * 3000. Any exception, including the one thrown for a non-success flag, ends in message 3001.
 */
package com.mitador.locas.task;

import android.content.Context;
import android.os.Handler;

import com.dravoto.library.utils.L;
import com.dravoto.library.utils.SystemTool;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpsClientUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.Constant;
import com.mitador.locas.utils.config.JsonConfig;

import java.io.IOException;

import org.json.JSONObject;

public class InitAppTask implements Runnable {

	protected Context mContext;
	protected Handler mHandler;

	public InitAppTask(Context mContext, Handler mHandler) {
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	@Override
	public void run() {

		try {
			loadKey();
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(3001);
		}

	}

	private void loadKey() throws IOException, Exception {

		JSONObject param = new JSONObject();
		// The same device id fills both app_id and mp_id.
		param.put("app_id", Info.deviceId);
		param.put("terminal_type", "android");
		String version = SystemTool.getAppVersionName(AppContext.applicationContext);
		param.put("v", version);
		param.put("mp_id", Info.deviceId);

		L.e(AppContext.resources().getString(
				R.string.url_sign_with_cer));
		L.e("appkey", param.toString());

		HttpsClientUtil util = new HttpsClientUtil();

		// The certificate stream is opened from mContext's assets, so the constructor needs a
		// Context whose assets contain Constant.CER_FILE.
		param = util.doHttpsPost("https://app-server.example" + AppContext.resources().getString(
				R.string.url_sign_with_cer), param, mContext.getAssets().open(
				Constant.CER_FILE));
		L.e("aass", param.toString());
		// getString throws if flag is absent, which run reports as 3001 just like a rejected key.
		String flag = param.getString("flag");

		if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
			Info.setInfo(param);
			mHandler.sendEmptyMessage(3000);
		} else {
			// Throwing routes a failed flag through the catch in run, making 3001 the single
			// failure signal.
			throw new Exception("Appkey for failure");
		}
	}

}
