/*
 * Runs a combined search and flattens three kinds of hits into one list. doInBackground posts the
 * URL-encoded keyword, longitude, latitude and page from params[0..3], then reads the first object
 * of the reply's "data" array. It appends that object's mall, mall-store and matched-store arrays,
 * in that order. The list goes to the Handler as what 2000 from the worker thread; a non-success
 * flag or an exception sends 2001. Each helper maps one array to SearchAllModle and returns an
 * empty list for a missing or empty array, so one absent category does not stop the others.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.SearchAllModle;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/* key表示搜索条件需要进行URLencode */
public class SearchAllTask extends BaseAsyncTask<String, Void, Void> {

	public SearchAllTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject jsonObject = Info.getParam();
			jsonObject.put("uid", AppContext.user.getUid());
			// m_uid is always sent as an empty string from this task.
			jsonObject.put("m_uid", "");
			// The keyword is URL-encoded as UTF-8 before it goes into the JSON body; for example,
			// a space becomes "+".
			jsonObject.put("key", URLEncoder.encode(params[0], "UTF-8"));
			jsonObject.put("longitude", params[1]);
			jsonObject.put("latitude", params[2]);
			jsonObject.put("page", params[3]);
			HttpUtil httpUtil = new HttpUtil();
			jsonObject = httpUtil.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_publish_search), jsonObject);// 返回为JSONObject

			L.e("param", jsonObject.toString());

			String flag = getFlag(jsonObject);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				List<SearchAllModle> list = new ArrayList<SearchAllModle>();
				JSONArray array = jsonObject.getJSONArray("data");
				// Only index 0 of "data" is read. getJSONObject throws on an empty array, which
				// ends in 2001.
				JSONObject object = array.getJSONObject(0);
				list.addAll(getMall_Info(object.optJSONArray("mall_info")));
				list.addAll(getMallStore(object.optJSONArray("mall_store_info")));
				list.addAll(getMallStoreInfo(object.optJSONArray("match_store_info")));
				Message msg = Message.obtain();
				msg.what = 2000;
				msg.obj = list;
				mHandler.sendMessage(msg);
				// Returning here avoids also sending 2001 below.
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mHandler.sendEmptyMessage(2001);
		return null;
	}

	/**
	 * Matched stores fill the distance field from "distance", and setMarket(false) marks them as
	 * stores, not malls.
	 */
	private List<SearchAllModle> getMallStoreInfo(JSONArray array) {
		List<SearchAllModle> list = new ArrayList<SearchAllModle>();
		if (array != null && (array.length() > 0)) {
			for (int i = 0; i < array.length(); i++) {
				SearchAllModle modle = new SearchAllModle();
				JSONObject object = array.optJSONObject(i);
				modle.setDeisance(object.optString("distance"));
				modle.setId(object.optString("store_id"));
				modle.setImageUrl(object.optString("store_img"));
				modle.setName((object.optString("store_name")));
				modle.setMarket(false);
				list.add(modle);
			}
			return list;
		}
		return list;
	}

	/**
	 * Mall stores put store_addr into the same field the other two helpers fill with a distance,
	 * so for this category that field holds an address.
	 */
	private List<SearchAllModle> getMallStore(JSONArray array) {
		List<SearchAllModle> list = new ArrayList<SearchAllModle>();
		if (array != null && (array.length() > 0)) {
			for (int i = 0; i < array.length(); i++) {
				SearchAllModle modle = new SearchAllModle();
				JSONObject object = array.optJSONObject(i);
				modle.setDeisance(object.optString("store_addr"));
				modle.setId(object.optString("store_id"));
				modle.setImageUrl(object.optString("store_img"));
				modle.setName((object.optString("store_name")));
				modle.setMarket(false);
				list.add(modle);
			}
			return list;
		}
		return list;
	}

	/**
	 * Malls use m_uid as id and cover_img as image, and are flagged with setMarket(true). They are
	 * the only kind that sets a count, with store_count defaulting to "0".
	 */
	private List<SearchAllModle> getMall_Info(JSONArray array) {
		List<SearchAllModle> list = new ArrayList<SearchAllModle>();
		if (array != null && (array.length() > 0)) {
			for (int i = 0; i < array.length(); i++) {
				SearchAllModle modle = new SearchAllModle();
				JSONObject object = array.optJSONObject(i);
				modle.setDeisance(object.optString("distance"));
				modle.setId(object.optString("m_uid"));
				modle.setImageUrl(object.optString("cover_img"));
				modle.setName(object.optString("name"));
				modle.setMarket(true);
				modle.setNum(object.optString("store_count", "0"));
				list.add(modle);
			}
			return list;
		}
		return list;
	}

}
