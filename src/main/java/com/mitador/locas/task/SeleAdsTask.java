/*
 * Refreshes the locally cached featured ads. It runs SeleAds.delete(0) before any network call,
 * then posts city_id from params[0] with an empty code. On a success flag it saves each ad from
 * "ad_data", plus the reply's code and interval_time, into AppConfig. Flags "2000" and "4000" and
 * any exceptions are only logged. On every path what 1000 is sent to the Handler at the end, so
 * the caller has to reread the stored data to learn whether ads arrived.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.SeleAds;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeleAdsTask extends BaseAsyncTask<String, Void, Void> {

	public SeleAdsTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			// 将数据库中的精选的广告清空
			SeleAds.delete(0);
			JSONObject jsonObject = Info.getParam();
			jsonObject.put("city_id", params[0]);
			jsonObject.put("code", "");
			HttpUtil httpUtil = new HttpUtil();
			jsonObject = httpUtil.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_publish_selection_ads),
					jsonObject);
			String flag = jsonObject.getString("flag");
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				// The reply's code is stored under "adscode", and is empty when absent.
				AppConfig.setAppConfig("adscode", jsonObject.optString("code", ""));
				// interval_time is required: getString throws if it is missing, and then nothing
				// is saved.
				String interval_time = jsonObject.getString("interval_time");// 间隔时间

				JSONArray array = jsonObject.getJSONArray("ad_data");

				List<SeleAds> list = new ArrayList<SeleAds>(0);
				int len = array.length();
				JSONObject json;
				SeleAds seleAds;
				for (int i = 0; i < len; i++) {
					json = (JSONObject) array.get(i);
					seleAds = new SeleAds();
					seleAds.setName(json.getString("name"));
					seleAds.setImg_suffix(json.getString("img_suffix"));
					seleAds.setLink(json.getString("link"));
					seleAds.setIsMall(json.optString("if_mall_page"));
					seleAds.setMuid(json.optString("muid"));
					// Every ad saved here gets type 0, the same value passed to SeleAds.delete
					// above.
					seleAds.setType(0);
					list.add(seleAds);
				}
				Database.getInstance().save(list);
				// 保存时间间隔
				AppConfig.setAppConfig("selection_ads_time", interval_time);
				L.e("SeleAdsTask", "加载精选广告完成");
			} else if ("2000".equals(flag)) {
				L.e("SeleAdsTask", "加载精选广告错误");
			} else if ("4000".equals(flag)) {
				L.e("SeleAdsTask", "无数据");
			}
		} catch (Exception e) {
			L.e("SeleAdsTask", "加载精选广告异常");
			e.printStackTrace();
		}
		// This message is sent on every path, including errors and non-success flags.
		mHandler.sendEmptyMessage(1000);
		return null;
	}
}
