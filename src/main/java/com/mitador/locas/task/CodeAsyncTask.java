/*
 * Verifies a phone number and code against the server and maps the flag to handler messages. "0"
 * gives 1006, "1" gives 1007, and "2" gives 1008. An exception sends 1005, and any other flag
 * sends no message.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class CodeAsyncTask extends BaseAsyncTask<String, Void, Void> {

	public CodeAsyncTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject json = Info.getParam();
			json.put("phone", params[0]);
			json.put("code", params[1]);

			L.e("param", json.toString());
			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_verify_code), json);
			L.e("param", result.toString());
			// The flag is read directly, so a response without it throws and lands in the catch
			// with 1005.
			String flag = result.getString("flag");
			if ("0".equals(flag)) {
				mHandler.sendEmptyMessage(1006);
			} else if ("1".equals(flag)) {
				mHandler.sendEmptyMessage(1007);
			} else if ("2".equals(flag)) {
				mHandler.sendEmptyMessage(1008);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(1005);
		}
		return null;
	}
}
