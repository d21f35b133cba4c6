package com.mitador.locas.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.SPUtil;

import org.json.JSONObject;

/**
 * Logs a phone number into the mall gateway: POST raw JSON {timestamp, signature, phone} to
 * url_gateway_user_login, the same way GatewayUserTask posts. Result "0" is a login; then it
 * broadcasts WifiActivity.ACTION_LOGIN_OK and refreshes the gateway state. Any other result is
 * stored as the "gateway" result (e.g. 288 locked, 266 wrong password) and the wifistatus
 * broadcast lets the screens re-render. AppContext.loginGat is cleared in both cases.
 */
public class GatewayLoginTask extends AsyncTask<String, Void, Boolean> {

	private Context context;

	public GatewayLoginTask(Context context) {
		this.context = context;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			JSONObject param = Info.getGatParam();
			param.put("phone", params[0]);
			String url = context.getResources().getString(R.string.url_gateway_user_login);
			JSONObject resultJson = new GatewayUserTask(context).post(url, param);
			String result = resultJson.getString("result");
			if ("0".equals(result))
				return true;
			SharedPreferences.Editor editor = context.getSharedPreferences(SPUtil.GATEWAY, 0).edit().putString("result", result);
			if (resultJson.has("des"))
				editor.putString("desc", resultJson.getString("des"));
			editor.commit();
		} catch (Exception e) {
			L.e("gateway login", "网关登录失败", e);
		}
		return false;
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		AppContext.loginGat = false;
		if (ok) {
			context.sendBroadcast(new Intent(WifiActivity.ACTION_LOGIN_OK));
			// Fetches phone, left_time and status; ends with the wifistatus broadcast.
			AppContext.state.updateGatewayState();
		} else {
			context.sendBroadcast(new Intent(WifiStateReceiver.ACTION_WIFISTATUS));
		}
	}
}
