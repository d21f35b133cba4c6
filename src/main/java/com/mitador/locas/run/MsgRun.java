/*
 * Thread that fetches the user's broadcast and notice counts through KJHttpUtils and stores them
 * on AppContext.count. The callback then sends the new-message broadcast on the given context even
 * when the flag is not success, so listeners refresh in either case.
 */
package com.mitador.locas.run;

import android.content.Context;
import android.content.Intent;

import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.push.JPush;
import com.mitador.locas.utils.CallBack;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.KJHttpUtils;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

public class MsgRun extends Thread {

	private Context context;

	public MsgRun(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			KJHttpUtils kjHttpUtils = new KJHttpUtils();
			kjHttpUtils.post(param, R.string.url_app_center_count, new CallBack() {
				@Override
				public void onSuccess(JSONObject t, String flag) {
					if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {

						// Missing counts become "0" rather than keeping the previous values.
						AppContext.count.setBroadcast_count(t.optString("broadcast_count", "0"));
						AppContext.count.setNotice_count(t.optString("notice_count", "0"));
					}
					Intent intent2 = new Intent();
					intent2.setAction(JPush.getInstance().getNewMessageBroadcastAction());
					context.sendBroadcast(intent2);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
