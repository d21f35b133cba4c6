/*
 * Thread that asks the server whether AppContext.gatPhone is engaged. When the returned flag is
 * anything but "0", it stores the returned code and nickname in a new AppContext.wifiLogin.
 */
package com.mitador.locas.run;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.WifiLogin;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class HavePhoneRun extends Thread {
	@Override
	public void run() {
		try {
			JSONObject param = Info.getParam();
			param.put("phone", AppContext.gatPhone);
			HttpUtil http = new HttpUtil();
			param = http.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_is_engaged), param);
			String flag = param.getString("flag");
			// A flag of "0" leaves any earlier wifiLogin value untouched.
			if (!"0".equals(flag)) {
				WifiLogin wifi = new WifiLogin();
				wifi.setCode(param.getString("code"));
				wifi.setNickName(param.getString("nickname"));
				AppContext.wifiLogin = wifi;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
