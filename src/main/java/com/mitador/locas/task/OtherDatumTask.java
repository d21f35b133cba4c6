/*
 * Loads another user's profile as seen by the signed-in viewer. doInBackground posts fromUid (the
 * current user) and toUid (params[0]), and returns the reply text when the flag is the success
 * value. onPostExecute parses the first element of the "data" array into a UserInfoOther and posts
 * it as what 2011. A null reply, an empty array or a parse error all post 1010 instead. Only the
 * first element is read, even if the array holds more.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.UserInfoOther;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherDatumTask extends BaseAsyncTask<String, Void, String> {

	private String TAG = "OtherDatumActivity";

	public OtherDatumTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(String... params) {
		// fromUid=当前用户uid,toUid=要查看的用户的uid
		try {
			JSONObject jsonObject = Info.getParam();
			jsonObject.put("fromUid", AppContext.user.getUid());
			jsonObject.put("toUid", params[0]);
			HttpUtil httpUtil = new HttpUtil();
			L.e("param", jsonObject.toString());
			jsonObject = httpUtil.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_my_userInfo), jsonObject);
			L.e("setBackgroundResource", "param=" + jsonObject.toString());
			// The raw reply is logged before the flag is checked, so failed replies also show up
			// in the log.
			String flag = getFlag(jsonObject);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				return jsonObject.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null) {
			mHandler.sendEmptyMessage(1010);
		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// getJSONArray throws if "data" is absent or not an array. That lands in the catch
				// and sends 1010.
				JSONArray json = jsonObject.getJSONArray("data");
				if (json != null & json.length() > 0) {
					JSONObject jsonOld = json.getJSONObject(0);
					UserInfoOther userInfo = new UserInfoOther();
					// Keys read with getString are required: if any one is missing it throws, and
					// the whole profile is reported as 1010.
					userInfo.setNid("" + jsonOld.getString("id"));
					userInfo.setUid("" + jsonOld.getString("uid"));
					userInfo.setSex("" + jsonOld.getString("sex"));
					userInfo.setNickname("" + jsonOld.getString("nickname"));
					userInfo.setHead_img("" + jsonOld.getString("head_img"));
					userInfo.setHead_img_background("" + jsonOld.getString("head_img_background"));
					userInfo.setReg_tag_name("" + jsonOld.getString("reg_tag_name"));
					// Optional keys use optString with defaults: an absent status becomes "2",
					// absent text fields become "", and an absent article_count becomes "1".
					userInfo.setStatus(jsonOld.optString("status", "2"));
					userInfo.setContent("" + jsonOld.getString("content"));
					userInfo.setAffective_state(jsonOld.getString("affective_state"));
					userInfo.setPhoto_wall_img_url(jsonOld.optString("photo_wall_img_url", ""));
					userInfo.setUserid(jsonOld.optString("user_id", ""));
					userInfo.setMall_name(jsonOld.optString("mall_name", ""));
					userInfo.setM_uid(jsonOld.optString("m_uid", ""));
					userInfo.setStore_name(jsonOld.optString("store_name", ""));
					userInfo.setStore_id(jsonOld.optString("store_id", ""));
					userInfo.setUser_type(jsonOld.optString("user_type", ""));
					userInfo.setFindCount(jsonOld.optString("article_count", "1"));// 如果userInfo并为记录该值，则默认为1

					// what 2011 carries the parsed profile in obj; the caller tells success from
					// failure by this code alone.
					Message msg = new Message();
					msg.what = 2011;
					msg.obj = userInfo;
					mHandler.sendMessage(msg);
				} else {
					mHandler.sendEmptyMessage(1010);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(1010);
			}
		}
	}
}
