/*
 * Submits a phone number and a new password for the current user and reports the result as a
 * handler message. Flag "1" gives 1000, flag "2" gives 1001, and anything else gives 1002. On "1"
 * or "2" the new password is also saved under "password" in the USER shared preferences.
 */
package com.mitador.locas.task;

import android.content.SharedPreferences;
import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.SPUtil;

import org.json.JSONObject;

public class ChangePasswordTask extends BaseAsyncTask<String, Void, Void> {

	/**
	 * The preferences are fetched when the task is constructed, from SPUtil's USER store.
	 */
	protected SharedPreferences sp = SPUtil.get(SPUtil.USER);

	public ChangePasswordTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {

		// params[1] is read before the try. A call with fewer than two arguments therefore throws
		// out of doInBackground instead of sending 1002.
		String passwords = params[1];

		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("m_uid", "0");
			param.put("phone", params[0]);
			param.put("pwd", passwords);
			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_app_edit_pwd), param);

			// The flag is read directly, so a response without "flag" throws JSONException and
			// ends as 1002 in the catch.
			String flag = result.getString("flag");
			if ("1".equals(flag)) {
				SPUtil.put(sp, "password", passwords);
				mHandler.sendEmptyMessage(1000);
			} else if ("2".equals(flag)) {
				SPUtil.put(sp, "password", passwords);
				mHandler.sendEmptyMessage(1001);
			} else {
				mHandler.sendEmptyMessage(1002);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(1002);
		}
		return null;
	}
}
