/*
 * Sends the phone number given as the first parameter to the url_app_relation_msg endpoint and
 * maps the reply flag to one handler message: "0" to 3001, "1" to 3002, "2" to 3003 and "3" to
 * 3004.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class AuthCodeFromShopAuthenticationTask extends
		BaseAsyncTask<String, Void, Void> {

	public AuthCodeFromShopAuthenticationTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {// phone
		try {
			JSONObject paramsObj = Info.getParam();
			paramsObj.put("phone", params[0]);
			HttpUtil http = new HttpUtil();
			paramsObj = http.post("http://app-server.example:9000"
					+ AppContext.resources().getString(
							R.string.url_app_relation_msg), paramsObj);
			String result = getFlag(paramsObj);
			// Each match returns at once so only one message goes out; an unknown or empty flag,
			// or an exception, falls through to the 3002 sent below.
			if ("0".equals(result)) {// 获取信息成功
				mHandler.sendEmptyMessage(3001);
				return null;
			} else if ("1".equals(result)) {
				mHandler.sendEmptyMessage(3002);
				return null;
			} else if ("2".equals(result)) {
				mHandler.sendEmptyMessage(3003);
				return null;
			} else if ("3".equals(result)) {
				mHandler.sendEmptyMessage(3004);
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 获取异常
		}
		mHandler.sendEmptyMessage(3002);
		return null;
	}

}
