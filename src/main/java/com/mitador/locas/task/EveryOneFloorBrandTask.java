/*
 * Loads a page of stores on one floor of a mall. doInBackground posts m_uid, floor_id and page,
 * taken from params in that order, and keeps the response text only on a success flag.
 * onPostExecute parses that text on the UI thread into Store objects and sends what 1007 with the
 * list in obj. A null result or a JSONException sends empty message 1006.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.Store;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EveryOneFloorBrandTask extends BaseAsyncTask<String, Void, String> {

	public EveryOneFloorBrandTask(Handler handler) {
		super(handler);
	}

	@Override
	protected String doInBackground(String... params) {
		String resultStirng = null;
		try {
			JSONObject param = Info.getParam();
			param.put("m_uid", params[0]);
			param.put("floor_id", params[1]);
			// No uid is sent, unlike most tasks here, so the request does not depend on the
			// logged-in user.
			param.put("page", params[2]);

			L.e("prame", param.toString());
			HttpUtil util = new HttpUtil();
			JSONObject object = util
					.post("http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(
											R.string.url_app_mall_store_list),
							param);
			String flag = getFlag(object);
			L.e("onPostExecute", "param=" + object);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				resultStirng = object.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultStirng;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null) {
			mHandler.sendEmptyMessage(1006);
		} else {
			JSONObject object;
			try {
				object = new JSONObject(result);
				JSONArray array = object.getJSONArray("data");

				List<Store> StoreList = new ArrayList<Store>();
				// An empty data array still sends 1007 with an empty list, so the receiver must
				// handle zero stores.
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						Store store = new Store();
						JSONObject item = array.optJSONObject(i);
						// optString yields "" for missing keys, so stores with no image or address
						// still appear in the list.
						store.setStore_id(item.optString("store_id"));
						store.setStore_img(item.optString("store_img"));
						store.setName(item.optString("name"));
						store.setAddr(item.optString("addr"));
						StoreList.add(store);
					}
				}

				Message msg = new Message();
				msg.what = 1007;
				msg.obj = StoreList;
				mHandler.sendMessage(msg);

			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(1006);
			}
		}
	}
}
