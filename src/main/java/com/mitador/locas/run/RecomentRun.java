/*
 * AsyncTask that loads the search page data and hands it to the Handler given to the constructor.
 * Only the first element of the data array is used. Its recoment_info and search_history arrays
 * are parsed into SearchKey lists and sent together in one map under "recoment" and "history" with
 * what = 1000. Nothing is sent on failure, a non-success flag or empty data.
 */
package com.mitador.locas.run;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.SearchKey;
import com.mitador.locas.task.BaseAsyncTask;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecomentRun extends BaseAsyncTask<Void, Void, Void> {

	public RecomentRun(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("m_uid", "");
			HttpUtil http = new HttpUtil();
			param = http.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_publish_search_page), param);
			// A missing flag defaults to "2000" instead of throwing.
			String flag = param.optString("flag", "2000");
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				JSONArray data = param.optJSONArray("data");
				if (data != null && data.length() > 0) {
					JSONObject json = data.optJSONObject(0);
					JSONArray recoment = json.optJSONArray("recoment_info");
					JSONArray history = json.optJSONArray("search_history");
					HashMap<String, List<SearchKey>> map = new HashMap<String, List<SearchKey>>();
					map.put("recoment", parse(recoment));
					map.put("history", parse(history));

					Message msg = Message.obtain();
					msg.obj = map;
					msg.what = 1000;
					mHandler.sendMessage(msg);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns an empty list for a null array, so the map never holds null; a missing keyword or id
	 * becomes an empty string.
	 */
	protected List<SearchKey> parse(JSONArray array) {
		List<SearchKey> list = new ArrayList<SearchKey>();
		if (array != null) {

			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.optJSONObject(i);
				SearchKey key = new SearchKey(json.optString("keyword", ""), json.optString("id", ""));
				list.add(key);
			}
			return list;
		}
		return list;
	}

}
