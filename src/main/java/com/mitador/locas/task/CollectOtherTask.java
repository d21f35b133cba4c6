/*
 * Fetches one page of the current user's "other" published items from the server and passes them
 * to the Handler given at construction. The request, the parsing and the messaging all happen in
 * doInBackground, so messages are posted from the worker thread and handled on the Handler's own
 * thread. A success flag sends what 1000 with a List of CollectOther in obj. Flags "2000" and
 * "4000" send empty messages 1001 and 1002, and any exception also sends 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.CollectOther;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectOtherTask extends BaseAsyncTask<String, Void, Void> {

	public CollectOtherTask(Handler handler) {
		super(handler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("sequence", "1");
			param.put("code", "");
			param.put("order_type", "0");
			// params[0] is the page number as a string; calling execute with no argument throws
			// here and ends in the 1001 branch.
			param.put("page", params[0]);

			L.e("param", param.toString());
			HttpUtil util = new HttpUtil();
			JSONObject object = util.post(
					"http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(R.string.url_app_publish_my_other),
					param);
			String flag = getFlag(object);

			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				// getJSONArray throws when "data" is absent, and the catch below reports that as
				// 1001.
				JSONArray array = object.getJSONArray("data");

				List<CollectOther> collectOthers = new ArrayList<CollectOther>(
						0);

				if (array != null && array.length() > 0)
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);

						CollectOther tmp = new CollectOther();
						// getString throws on any missing key, so one incomplete item fails the
						// whole page with 1001; only m_uid falls back to an empty string.
						tmp.setCid(item.getString("cube_id"));
						tmp.setmName(item.getString("title"));
						tmp.setImg_url(item.getString("img_url"));
						tmp.setUrl(item.getString("url"));
						tmp.setName(item.getString("name"));
						tmp.setType(item.getString("type"));
						tmp.setM_uid(item.optString("m_uid", ""));
						collectOthers.add(tmp);
					}

				Message msg = new Message();
				msg.obj = collectOthers;
				msg.what = 1000;
				mHandler.sendMessage(msg);

			} else if ("2000".equals(flag)) {
				mHandler.sendEmptyMessage(1001);
				L.e("code---2000", "info error");
			} else if ("4000".equals(flag)) {
				mHandler.sendEmptyMessage(1002);
				L.e("code---4000", "not data");
			}

		} catch (Exception e) {
			mHandler.sendEmptyMessage(1001);
			e.printStackTrace();
		}
		return null;
	}
}
