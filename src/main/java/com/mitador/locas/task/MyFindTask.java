/*
 * Loads one page of discovery posts published by a given user. doInBackground takes the target uid
 * in params[0] and the page in params[1], and sends them together with the signed-in user's uid as
 * my_uid. It converts the reply's "data" array into FindModle objects through analysisData.
 * Results are sent straight from the worker thread to the Handler: what 1000 carries the list, and
 * what 1001 means the flag was not the success value or a step threw. Both messages are skipped
 * when no Handler was given.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.FindModle;
import com.mitador.locas.bean.Image;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFindTask extends BaseAsyncTask<String, Void, Void> {

	public MyFindTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {

			JSONObject jsonObject = Info.getParam(); // 构建数据为封装格式
			// params must hold at least two strings; otherwise the indexing throws and the task
			// ends with 1001.
			jsonObject.put("uid", params[0]);
			jsonObject.put("code", "");
			jsonObject.put("page", params[1]);
			jsonObject.put("my_uid", AppContext.user.getUid());

			HttpUtil httpUtil = new HttpUtil();
			jsonObject = httpUtil.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_publish_my_discovery),
					jsonObject);// 返回为JSONObject

			String flag = getFlag(jsonObject); // 返回flag

			// flag==3000表示数据获取成功
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {

				// optJSONArray yields null for a missing or non-array field, and analysisData
				// turns that into an empty list. A success reply with no posts therefore still
				// sends 1000, with an empty list.
				List<FindModle> list = analysisData(jsonObject.optJSONArray("data"));

				if (mHandler != null) {
					Message msg = Message.obtain();
					msg.what = 1000;
					msg.obj = list;
					mHandler.sendMessage(msg);
					// Returning here stops the fall-through to the 1001 message below; without it
					// the caller would receive both messages.
					return null;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mHandler != null)
			mHandler.sendEmptyMessage(1001);
		return null;
	}

	/**
	 * Builds one FindModle per array element. Fields are read with optString, so absent keys
	 * become empty strings, except mine, which defaults to "0", and use_type, which defaults to
	 * "1". Only getJSONObject can throw, when an element is not an object, and that propagates to
	 * doInBackground.
	 */
	protected List<FindModle> analysisData(JSONArray data) throws Exception {
		List<FindModle> list = new ArrayList<FindModle>(0);
		if (data != null && data.length() > 0) {
			int len = data.length();
			JSONObject object;
			FindModle modle;
			for (int i = 0; i < len; i++) {// 初始化每一个FindModle，并封装进list中
				modle = new FindModle();
				object = data.getJSONObject(i);
				modle.settId(object.optString("id"));
				modle.setNickName(object.optString("nick_name"));
				modle.setHeadImage(object.optString("head_img_url"));
				modle.setMallName(object.optString("mall_manager_name"));
				modle.setmUid(object.optString("m_uid"));
				modle.setContent(object.optString("content"));
				modle.setRecordTime(object.optString("record_time"));
				modle.setUid(object.optString("uid"));
				modle.setIsCollect(object.optString("if_collect"));
				modle.setMine(object.optString("mine", "0"));
				modle.setCollectCount(object.optString("collect_count"));
				modle.setImageCount(object.optString("img_count"));
				modle.setOptState(object.optString("opt_state"));
				modle.setArticleCount(object.optString("mall_article_count"));
				modle.setUseType(object.optString("use_type", "1"));
				modle.setCommentCount(object.optString("comment_count"));

				// Each post's images are read as pairs of full and small paths. A post without
				// images gets an empty list, never null.
				JSONArray array = object.optJSONArray("article_img_url");
				// 文章图片
				List<Image> articleImage = new ArrayList<Image>();
				if (array != null && (array.length() > 0)) {
					for (int j = 0; j < array.length(); j++) {
						JSONObject jsonObject = array.getJSONObject(j);
						Image image = new Image(jsonObject.optString("img_path"), jsonObject.optString("small_path"));
						articleImage.add(image);
					}
				}
				modle.setArticleImage(articleImage);
				list.add(modle);
			}
			return list;
		}
		return list;
	}

}
