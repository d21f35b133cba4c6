/*
 * Sends a phone number to the password recovery endpoint and reports the response flag.
 * onPostExecute always sends message 1000 with the flag string as obj. The flag is null when the
 * request or reading the flag failed.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

//忘记密码
public class ForgetAsyncTask extends BaseAsyncTask<String, Void, String> {

	public ForgetAsyncTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(String... params) {
		// Stays null if anything throws, so the handler must accept a null obj.
		String flag = null;
		try {
			JSONObject param = Info.getParam();
			param.put("phone", params[0]); //手机号
			
			HttpUtil http = new HttpUtil();
			param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_app_rec), param);
			L.e("param", param.toString());
			flag = param.getString("flag");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		Message msg = Message.obtain();
		msg.obj = result;
		msg.what = 1000;
		mHandler.sendMessage(msg);
	}
}
