/*
 * Adds the user passed as params[0] to the logged-in user's blacklist on the server. It reports
 * 878 when the flag is success and 879 for any other flag or exception. All work, including the
 * Handler calls, happens in doInBackground.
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
 * @Intro 拉入黑名单
 */
public class JoinBlacklistTask extends BaseAsyncTask<String, Void,Void>{
	
	public JoinBlacklistTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		
		try {
			JSONObject param = Info.getParam();
			// Requires AppContext.user to be set; a null user throws here and is reported as 879.
			param.put("fromUid", AppContext.user.getUid());
			param.put("toUid", params[0]);
			L.e("JoinBlacklistTask", "fromUid="+AppContext.user.getUid()+"toUid="+params[0]);
			HttpUtil http = new HttpUtil();
			param = http.post("http://app-server.example:9000" + AppContext.resources().getString(R.string.url_app_my_addBlackList),param);
			String flag = getFlag(param);
			L.e("JoinBlacklistTask", "param="+param.toString());
			if(JsonConfig.JSON_FLAG_SUCCESS.equals(flag)){
				mHandler.sendEmptyMessage(878);
			} else {
				mHandler.sendEmptyMessage(879);
			}
		} catch (Exception e) {
			mHandler.sendEmptyMessage(879);
			e.printStackTrace();
		}
		
		return null;
	}
}
