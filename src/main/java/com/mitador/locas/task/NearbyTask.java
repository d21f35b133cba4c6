/*
 * Queries people near a location. doInBackground posts longitude, latitude and m_uid from
 * params[0..2] with the user's uid, and returns the raw reply text only when its flag is "1";
 * otherwise it returns null. onPostExecute re-parses that text into NearbyModle entries. It posts
 * what 1000 with the list, or what 1001 when the request failed or the reply could not be parsed.
 * The success check here compares against "1" instead of the JsonConfig constant used by the other
 * tasks.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.NearbyModle;
import com.mitador.locas.utils.Info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyTask extends BaseAsyncTask<String, Void, String> {

	public NearbyTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			JSONObject jsonObject = Info.getParam();
			jsonObject.put("uid", AppContext.user.getUid());
			jsonObject.put("lon", params[0]);// 经度
			jsonObject.put("lat", params[1]);// 纬度
			jsonObject.put("m_uid", params[2]);
			L.e("param", jsonObject.toString());
			HttpUtil httpUtil = new HttpUtil();
			jsonObject = httpUtil.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_around), jsonObject);
			String flag = getFlag(jsonObject);// 加载附近的人的状态码
			L.e("AppContext12", "param=" + jsonObject.toString());

			// Any other flag value, like an exception, leads to null and therefore to message
			// 1001.
			if ("1".equals(flag)) {
				return jsonObject.toString();// 数据加载成功
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (result == null) {
			L.e("NearbyTask", "NearbyTask is not data");
			mHandler.sendEmptyMessage(1001);
		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				// The list starts empty, so an empty "data" array still produces a 1000 message
				// with zero entries.
				List<NearbyModle> list = new ArrayList<NearbyModle>(0);

				if (jsonArray != null & jsonArray.length() > 0)
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						NearbyModle modle = new NearbyModle();
						// A missing key in any entry throws JSONException. That discards the
						// entries built so far and sends 1001 instead.
						modle.setUid(object.getString("uid"));
						modle.setNickname(object.getString("nickname"));
						modle.setDistance(object.getString("distance"));
						modle.setHead_img(object.getString("head_img"));
						modle.setSex(object.getString("sex"));
						modle.setStatus(object.getString("status"));
						modle.setTime(object.getString("time_string"));
						modle.setSign(object.getString("personal_signature"));
						list.add(modle);
					}
				// The list is sent from onPostExecute, so the Handler gets it after the background
				// step has fully finished.
				Message msg = new Message();
				msg.what = 1000;
				msg.obj = list;
				mHandler.sendMessage(msg);
			} catch (JSONException e) {
				mHandler.sendEmptyMessage(1001);
				e.printStackTrace();
			}
		}
	}

}
