/*
 * Asks the server for the current user's default mall and reports it through the Handler.
 * doInBackground keeps the response text only on a success flag. onPostExecute parses that text on
 * the UI thread and sends what 2003 with a List of MarketBrand in obj. A null result or a JSON
 * error sends empty message 2005 instead.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.MarketBrand;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultMarketBrandTask extends BaseAsyncTask<String, Void, String> {

	public DefaultMarketBrandTask(Handler handler) {
		super(handler);
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());

			HttpUtil util = new HttpUtil();
			JSONObject object = util.post(
					"http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(
											R.string.url_app_article_default_mall),
					param);
			String flag = getFlag(object);

			L.e("onPostExecute", "param=" + object);

			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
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
			mHandler.sendEmptyMessage(2005);
		} else {
			JSONObject object;
			try {
				object = new JSONObject(result);

				// A missing data key throws JSONException and becomes 2005.
				JSONArray array = object.getJSONArray("data");

				List<MarketBrand> marketBrands = new ArrayList<MarketBrand>();
				// Only the first entry of data is read, so the list holds zero or one MarketBrand;
				// an empty array still sends 2003 with an empty list.
				if (array != null && array.length() > 0) {
					MarketBrand marketBrand = new MarketBrand();
					JSONObject item = array.getJSONObject(0);

					// optString returns an empty string for absent keys, so missing fields never
					// fail the parse.
					marketBrand.setM_uid(item.optString("m_uid"));
					marketBrand.setName(item.optString("name"));
					marketBrand.setStore_id(item.optString("store_id"));
					marketBrand.setStore_name(item.optString("store_name"));
					marketBrands.add(marketBrand);

				}

				Message msg = new Message();
				msg.what = 2003;
				msg.obj = marketBrands;
				mHandler.sendMessage(msg);

			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(2005);
			}
		}
	}
}
