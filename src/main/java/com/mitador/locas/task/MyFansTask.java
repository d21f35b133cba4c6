/*
 * Fetches the signed-in user's fan list. doInBackground posts the user's uid to the fans endpoint
 * on a worker thread and turns each entry of the reply's "data" array into a Friend. onPostExecute
 * then reports the result to the Handler given to the constructor. Because the list is returned
 * from the background step instead of being sent from it, the Handler message is posted from
 * onPostExecute. A non-empty list arrives as what 1000 with the list in obj. A failed request, a
 * non-success flag or an empty array all arrive as what 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Friend;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFansTask extends BaseAsyncTask<Void, Void, List<Friend>> {

	public MyFansTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected List<Friend> doInBackground(Void... params) {
		try {
			// Info.getParam supplies the base request object, and the uid is added on top of it.
			JSONObject jsonObject = Info.getParam();

			jsonObject.put("uid", AppContext.user.getUid());

			HttpUtil httpUtil = new HttpUtil();
			// The endpoint path comes from a string resource appended to the fixed host and port.
			jsonObject = httpUtil.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_my_fans), jsonObject);

			L.e("param-------------", jsonObject.toString());

			// 判断相应数据
			String flag = getFlag(jsonObject);

			// 分析数据
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				// 解析过程数据
				JSONArray array = jsonObject.getJSONArray("data");
				// An empty array falls through to the null return, so the caller sees "no fans"
				// the same way as a failure.
				if (array != null & (array.length() > 0)) {
					List<Friend> list = new ArrayList<Friend>(0);
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);

						Friend friend = new Friend();
						// getString throws when a key is absent, which aborts the whole parse and
						// yields null instead of a partial list.
						friend.setFid(object.getString("id"));
						friend.setUid(object.getString("uid"));
						friend.setSex(object.getString("sex"));
						friend.setImg(object.getString("head_img"));
						friend.setNickname(object.getString("nickname"));
						friend.setContent(object.getString("content"));
						friend.setStatus(object.getString("status"));

						// Every entry is marked with type 1 before being added.
						friend.setType(1);

						list.add(friend);
					}
					return list;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(List<Friend> result) {
		if (result != null && result.size() > 0) {
			Message msg = Message.obtain();
			msg.what = 1000;
			msg.obj = result;
			mHandler.sendMessage(msg);
		} else {
			mHandler.sendEmptyMessage(1001);
		}
	}

}
