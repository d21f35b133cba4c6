/*
 * Loads one page of discounts for a mall, given m_uid and page in params. doInBackground returns
 * the response text only when the flag is success, and null otherwise. onPostExecute runs on the
 * UI thread, turns the data array into DiscountArray items and sends what 1000 with the list in
 * obj. A null result or a JSONException sends empty message 1001, the same pair of codes
 * CollectOtherTask uses.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.DiscountArray;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavorTask extends BaseAsyncTask<String, Void, String> {

	public FavorTask(Handler handler) {
		super(handler);
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("m_uid", params[0]);
			param.put("page", params[1]);
			param.put("code", "");

			L.e("param", param.toString());
			HttpUtil util = new HttpUtil();
			JSONObject object = util.post(
					"http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(
											R.string.url_app_publish_discount_channel),
					param);
			L.e("param", object.toString());
			String flag = getFlag(object);

			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				// This early return skips the final return null, which is reached for every
				// non-success flag and every exception.
				return object.toString();
			} else {
				L.e("FavorTask", "FavorTask-----------");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		// The base onPostExecute runs first, before any message is sent.
		super.onPostExecute(result);
		if (result == null) {
			mHandler.sendEmptyMessage(1001);
		} else {
			try {
				L.e("prame", result);

				// A missing data key throws and becomes 1001; an empty array still sends 1000 with
				// an empty list.
				JSONArray array = new JSONObject(result).getJSONArray("data");

				List<DiscountArray> favors = new ArrayList<DiscountArray>(0);
				if (array != null && array.length() > 0)
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);

						DiscountArray favorsItem = new DiscountArray();
						// optString fills absent fields with "", so only a malformed structure,
						// not missing values, leads to 1001.
						favorsItem.setCube_id(obj.optString("cube_id"));
						favorsItem.setCube_type(obj.optString("cube_type"));
						favorsItem.setImg_url(obj.optString("img_url"));
						favorsItem.setMerchant_management_name(obj
								.optString("merchant_management_name"));
						favorsItem.setName(obj.optString("name"));
						favorsItem.setUrl(obj.optString("url"));
						favorsItem.setValid_start(obj.optString("valid_start"));
						favorsItem.setValid_end(obj.optString("valid_end"));
						favors.add(favorsItem);
					}

				Message msg = new Message();
				msg.what = 1000;
				msg.obj = favors;
				mHandler.sendMessage(msg);

			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(1001);
			}
		}
	}
}
