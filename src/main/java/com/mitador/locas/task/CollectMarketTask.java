/*
 * Loads one page of the current user's collected merchants of a given type, sending the caller's
 * longitude and latitude. It delivers a List<CollectMarket> to the handler with what 1000 and the
 * list in obj. Every path that does not reach that send ends with 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.CollectMarket;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectMarketTask extends BaseAsyncTask<String, Void, Void> {

	public CollectMarketTask(Handler handler) {
		super(handler);

	}

	@Override
	protected Void doInBackground(String... params) {
		/*
		 * uid type longitude latitude page
		 */
		try {
			// The arguments are, in order: type, longitude, latitude and page. All of them are
			// sent as strings.
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("type", params[0]);
			param.put("longitude", params[1]);
			param.put("latitude", params[2]);
			param.put("page", params[3]);

			L.e("param", param.toString());
			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"
					+ AppContext.resources().getString(
							R.string.url_app_publish_all_collect), param);
			L.e("param", result.toString());
			String flag = getFlag(result);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				JSONArray array = result.getJSONArray("data");
				// getJSONArray throws rather than returning null when the key is missing or is not
				// an array. That case goes to the catch and then to 1001.
				if (array != null) {
					List<CollectMarket> collects = new ArrayList<CollectMarket>();
					for (int i = 0; i < array.length(); i++) {

						CollectMarket collect = new CollectMarket();

						JSONObject obj = array.getJSONObject(i);
						collect.setDistance(obj.optString("distance"));
						collect.setId(obj.optString("id"));
						collect.setImage(obj.optString("img_url"));
						collect.setName(obj.optString("name"));
						// m_uid from the server maps to uid, while id maps to id. optString yields
						// "" for any missing key.
						collect.setUid(obj.optString("m_uid"));

						collects.add(collect);
					}
					Message message = Message.obtain();
					message.what = 1000;
					message.obj = collects;
					mHandler.sendMessage(message);
					// This early return keeps the fallback 1001 below from following a successful
					// send.
					return null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		// Reached on a non-success flag or after a caught exception.
		mHandler.sendEmptyMessage(1001);
		return null;
	}

}
