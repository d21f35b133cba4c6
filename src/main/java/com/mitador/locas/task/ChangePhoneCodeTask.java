/*
 * Requests a verification code for a phone number with type 5 and maps the response flag to a
 * handler message. Flags "0" through "3" become 1000 through 1003. Any other flag, and any thrown
 * exception, becomes 1004.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class ChangePhoneCodeTask extends BaseAsyncTask<String, Void, Void> {

	public ChangePhoneCodeTask(Handler mHandler) {
		super(mHandler);

	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			String phone = params[0];
			JSONObject param = Info.getParam();
			param.put("phone", phone);
			// type is put here as the integer 5, while ChangePhoneSubmitTask sends the string "5".
			param.put("type", 5);

			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_app_mod_code), param);
			String flag = result.getString("flag");
			if ("0".equals(flag)) {
				mHandler.sendEmptyMessage(1000);
			} else if ("1".equals(flag)) {
				mHandler.sendEmptyMessage(1001);
			} else if ("2".equals(flag)) {
				mHandler.sendEmptyMessage(1002);
			} else if ("3".equals(flag)) {
				mHandler.sendEmptyMessage(1003);
			} else {
				mHandler.sendEmptyMessage(1004);
			}
		} catch (Exception e) {
			mHandler.sendEmptyMessage(1004);
			e.printStackTrace();
		}
		return null;
	}
}
