/*
 * Asks the server to make the signed-in user follow the user id given as the first parameter. It
 * reports only through the handler: a success flag sends 1002, and any other flag or any exception
 * while building, sending or reading the request sends 1003.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

/**
 * 加关注
 */
public class AddAtteTask extends BaseAsyncTask<String, Void, Void> {

	public AddAtteTask(Handler mHandler) {
		super(mHandler);

	}

	@Override
	protected Void doInBackground(String... params) {// toUid
		try {
			JSONObject paramsObj = Info.getParam();
			// The sender id comes from the global AppContext.user, so a user must be set before
			// execution; a missing one throws inside the try and ends as message 1003.
			paramsObj.put("fromUid", AppContext.user.getUid());// 加关注人id
			paramsObj.put("toUid", params[0]);
			HttpUtil http = new HttpUtil();
			paramsObj = http
					.post("http://app-server.example:9000"
							+ AppContext.resources().getString(
									R.string.url_app_my_addFriend), paramsObj);
			String result = getFlag(paramsObj);
			L.e("AppContext12", "param=" + paramsObj.toString());
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(result)) {// 获取成功
				L.e(AddAtteTask.class.getSimpleName(), "add friend success");
				mHandler.sendEmptyMessage(1002);
			} else {
				L.e(AddAtteTask.class.getSimpleName(), "add friend error");
				mHandler.sendEmptyMessage(1003);
			}
		} catch (Exception e) {
			// 获取异常
			mHandler.sendEmptyMessage(1003);
			e.printStackTrace();
		}
		return null;
	}
}
