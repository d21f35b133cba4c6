/*
 * Background job that posts the logged-in user's uid and the current market's uid to the one-click
 * internet endpoint and logs the reply. It does nothing when no market is set, and neither branch
 * on the returned flag acts on it.
 */
package com.mitador.locas.run;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

public class GatMsgRun implements Runnable {
	@Override
	public void run() {
		try {
			if (AppContext.myMarket != null) {
				JSONObject param = Info.getParam();
				param.put("uid", AppContext.user.getUid());
				param.put("m_uid", AppContext.myMarket.getUid());
				HttpUtil http = new HttpUtil();
				param = http.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_one_click_to_internet), param);
				String flag = param.getString("flag");
				L.e("GatMsgRun", param.toString());
				if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				} else if ("2000".equals(flag)) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
