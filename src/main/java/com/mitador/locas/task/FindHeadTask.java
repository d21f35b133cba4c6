/*
 * Loads the banner header for a mall's discovery page and delivers it on the default EventBus
 * rather than a handler. The request carries m_uid, longitude and latitude from params[0],
 * params[1] and params[2]. On the success flag, the first data element becomes a filled
 * MarketFindHead. A non-success flag or an exception posts an empty MarketFindHead, so subscribers
 * also get an event on failure and can tell it apart by its unset fields.
 */
package com.mitador.locas.task;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.MarketFindHead;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现首页中banner获取数据的网络请求 用Eventbus传输数据
 */
public class FindHeadTask extends BaseAsyncTask<String, Void, Void> {
	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("m_uid", params[0]);
			param.put("longitude", params[1]);
			param.put("latitude", params[2]);
			HttpUtil http = new HttpUtil();
			param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_app_publish_mall_discovery_page),
					param);
			String flag = getFlag(param);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {// 3000接口返回数据标志
				JSONArray array = param.getJSONArray("data");
				// Only the first data element is used; an empty array throws here and ends in the
				// empty-object post.
				JSONObject json = array.getJSONObject(0);
				if (json != null) {
					MarketFindHead head = new MarketFindHead();
					head.setAddress(json.optString("address"));
					head.setMuid(json.optString("m_uid"));
					head.setArticleCount(json.optString("article_count"));
					head.setCoverImage(json.optString("cover_img"));
					head.setDistance(json.optString("distance"));
					head.setName(json.optString("name"));
					EventBus.getDefault().post(head); // 发送banner的回调数据
					return null;// 不往外传递失败数据
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 传递失败数据
		EventBus.getDefault().post(new MarketFindHead());
		return null;
	}
}
