/*
 * Loads the detail record of one coupon, with its cube_id in params[0], for the current user.
 * doInBackground keeps the response text only on a success flag. onPostExecute parses the data
 * array on the UI thread into FavorDetails objects and sends what 1003 with the list in obj. A
 * null result or unparsable JSON sends empty message 1005, the same codes ComListTask uses for its
 * comment list.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.FavorDetails;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavorDetailsTask extends BaseAsyncTask<String, Void, String> {

	public FavorDetailsTask(Handler handler) {
		super(handler);
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			// A missing params[0] throws, is caught below and leaves result null, so the UI
			// receives 1005.
			param.put("cube_id", params[0]);

			HttpUtil util = new HttpUtil();
			JSONObject object = util
					.post("http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(
											R.string.url_app_publish_coupons_detail),
							param);
			String flag = getFlag(object);

			L.e("onPostExecute", "param=" + object);

			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				// The whole response is passed on as text, because onPostExecute builds a new
				// JSONObject rather than receiving this one.
				result = object.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null) {
			mHandler.sendEmptyMessage(1005);
		} else {
			JSONObject object;
			try {
				object = new JSONObject(result);

				// A missing data key throws JSONException and becomes 1005; an empty array sends
				// 1003 with an empty list.
				JSONArray array = object.getJSONArray("data");

				List<FavorDetails> favorDetailsList = new ArrayList<FavorDetails>();
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						FavorDetails favorDetails = new FavorDetails();
						JSONObject item = array.getJSONObject(i);

						// Every field uses optString, which returns "" for absent keys, so the
						// server may leave out any of them without failing the parse. Values such
						// as collect_count stay strings and are not checked as numbers.
						favorDetails.setCube_id(item.optString("cube_id"));
						favorDetails.setImg_url(item.optString("img_url"));
						favorDetails
								.setCube_name((item.optString("cube_name")));
						favorDetails.setValid_start((item
								.optString("valid_start")));
						favorDetails.setValid_end((item.optString("valid_end")));
						favorDetails.setCollect_count((item
								.optString("collect_count")));
						favorDetails
								.setUsed_count((item.optString("used_count")));
						favorDetails.setCube_desc((item.optString("cube_desc")));
						favorDetails.setCollect_type((item
								.optString("collect_type")));
						favorDetails.setUsed_type((item.optString("used_type")));
						favorDetails.setIs_store_img((item
								.optString("is_store_img")));
						favorDetails.setStore_index_img((item
								.optString("store_index_img")));
						favorDetails.setUseTips((item.optString("useTips")));
						favorDetails.setMark1((item.optString("mark1")));
						favorDetails.setStatus((item.optString("status")));
						favorDetails.setButton_text((item
								.optString("button_text")));
						favorDetails.setVerifyTips((item
								.optString("verifyTips")));
						favorDetails.setUse_time((item.optString("use_time")));
						favorDetails.setShareImg((item.optString("shareImg")));
						favorDetails.setShareContent((item
								.optString("shareContent")));
						favorDetails.setShareTitle((item
								.optString("shareTitle")));
						favorDetailsList.add(favorDetails);
					}
				}

				Message msg = new Message();
				msg.what = 1003;
				msg.obj = favorDetailsList;
				mHandler.sendMessage(msg);

			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(1005);
			}
		}
	}
}
