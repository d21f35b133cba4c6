/*
 * Posts Info.getParam() plus the current market's m_uid to the count endpoint in the background.
 * Back on the UI thread, it sends message 1000 with the parsed count in arg1, or message 1001 when
 * the request, the JSON parse or the number parse fails.
 */
package com.mitador.locas.activity.wifi;

import android.os.Handler;
import android.os.Message;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.task.BaseAsyncTask;
import com.mitador.locas.utils.Info;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取当前商场的人数
 * 
 * @商铺UID m_uid
 * 
 */
public class CountTask extends BaseAsyncTask<Void, Void, String> {

	public CountTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected String doInBackground(Void... params) {
		String result = null;
		try {
			JSONObject json = Info.getParam();
			// A null myMarket throws here; the catch below turns any failure into a null result.
			json.put("m_uid", AppContext.myMarket.getUid());
			HttpUtil http = new HttpUtil();
			result = http.post("http://app-server.example:9000" + AppContext.resources().getString(R.string.url_app_cube_count), json).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		// A null result is reported as 1001 with arg1 set to 0.
		if (result == null) {
			Message msg = new Message();
			msg.arg1 = 0;
			msg.what = 1001;
			mHandler.sendMessage(msg);
		} else {
			try {
				JSONObject obj = new JSONObject(result);
				// "count" must parse as an int, for example {"count":"42"} sends 1000 with arg1
				// 42. A missing key or non-numeric text sends 1001 instead.
				String num = obj.getString("count");
				int r = Integer.parseInt(num);
				Message msg = new Message();
				msg.what = 1000;
				msg.arg1 = r;
				mHandler.sendMessage(msg);
			} catch (JSONException e) {
				mHandler.sendEmptyMessage(1001);
				e.printStackTrace();
			} catch (NumberFormatException e) {
				mHandler.sendEmptyMessage(1001);
				e.printStackTrace();
			}
		}
	}

}
