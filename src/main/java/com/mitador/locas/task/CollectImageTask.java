/*
 * Fetches the collect head-image data for an article id. It returns the whole response as a JSON
 * string on the success flag, or null otherwise. onPostExecute acts only on null, sending 999; a
 * non-null result triggers nothing in this class.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

public class CollectImageTask extends BaseAsyncTask<String, Void, String> {

	public CollectImageTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			JSONObject json = Info.getParam();
			json.put("article_id", params[0]);
			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_app_publish_collect_headImg), json);
			String flag = getFlag(result);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				return result.toString();
			} else {
				L.e("CollectImageTask", "CollectImageTask ERROR");
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// AsyncTask runs this on the main thread. Here 999 covers both a non-success flag and an
		// exception, since both return null.
		if (result == null) {
			mHandler.sendEmptyMessage(999);
		}
	}
}
