/*
 * Asks the server to remove the signed-in user's follow of the user id given as the first
 * parameter. A success flag sends message 3001 and returns; any other flag or any exception falls
 * through to 1001.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

/**
 * 取消关注任务
 */
public class CancelAtteTask extends BaseAsyncTask<String, Void, Void> {

	public CancelAtteTask(Handler mHandler) {
		super(mHandler);

	}

	@Override
	protected Void doInBackground(String... params) {// toUid
		try {
			String toUid = params[0];
			JSONObject paramsObj = Info.getParam();
			paramsObj.put("fromUid", AppContext.user.getUid());// 用户id
			paramsObj.put("toUid", toUid);

			HttpUtil http = new HttpUtil();
			paramsObj = http.post("http://app-server.example:9000"
					+ AppContext.resources().getString(
							R.string.url_app_my_cancelAttention), paramsObj);
			String result = getFlag(paramsObj);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(result)) {// 获取成功
				// Returning here keeps the fall-through 1001 from also being sent.
				mHandler.sendEmptyMessage(3001);
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mHandler.sendEmptyMessage(1001);
		return null;
	}
}
