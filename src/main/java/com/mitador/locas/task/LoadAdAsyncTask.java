/*
 * Fetches the full-screen ad policy and caches it in AppConfig. doInBackground sends the stored
 * full_ad_code and returns the response's data object as a string. onPostExecute stores that
 * object's code, image URL and residence time when its flag is success and sends 1000. For any
 * non-null result, 2000 follows whatever happened, while a null result sends only 1001.
 */
package com.mitador.locas.task;

import android.os.AsyncTask;
import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadAdAsyncTask extends AsyncTask<Void, Void, String> {

	private Handler handler;

	public LoadAdAsyncTask(Handler handler) {
		this.handler = handler;
		L.e("LoadAdAsyncTask", "LoadAdAsyncTask");
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			
			// The code saved by the previous successful run is sent back with the request.
			String code = AppConfig.getAppConfig("full_ad_code");
			L.e("LoadAdAsyncTask", "doInBackground");
			JSONObject param = Info.getParam();
			param.put("code", code);
			HttpUtil http = new HttpUtil();
			param = http
					.post("http://app-server.example:9000" + AppContext.resources().getString(R.string.url_req_policy_full_ad),param);
			// The flag checked later is the one inside data, not the top-level one; a missing data
			// object throws and yields null.
			param = param.getJSONObject("data");
			return param.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null) {
			handler.sendEmptyMessage(1001);
		} else {
			try {
				JSONObject json = new JSONObject(result);
				String flag = json.getString("flag");
				if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
					// All three values are read before any is saved, so a missing key leaves the
					// old config untouched.
					String time = json.getString("residence_time");
					String url = json.getString("img_url");
					String code = json.getString("code");
					L.e("time+url",url);
					AppConfig.setAppConfig("full_ad_code", code);
					AppConfig.setAppConfig("full_ad_url", url);
					AppConfig.setAppConfig("full_ad_time", time);
					L.e("time+url", time + "----" + url);
					handler.sendEmptyMessage(1000);
				} else if("1000".equals(flag)) {
					L.e("flag", json.getString("info"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			handler.sendEmptyMessage(2000);//不管是否加载成功
		}
	}
}
