/*
 * Background job that downloads the city list and replaces the locally stored cities with it, then
 * chains into MarketRun. It posts the stored city code with the common request parameters. On the
 * success flag it deletes every saved City row before saving the new list. Any failure is only
 * printed, and the next job starts regardless.
 */
package com.mitador.locas.run;

import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.City;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityRun implements Runnable {

	@Override
	public void run() {
		try {
			JSONObject param = Info.getParam();
			param.put("code", AppConfig.getAppConfig("code_city"));
			HttpUtil http = new HttpUtil();
			param = http.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_publish_city),
					param);
			L.e("param", param.toString());
			String flag = param.getString("flag");
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				Thread.sleep(500);
				DataBase dataBase = Database.getInstance();
				JSONArray array = param.getJSONArray("data");
				List<City> list = new ArrayList<City>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					City city = new City();
					city.setCityId(json.getString("id"));
					city.setName(json.getString("name"));
					list.add(city);
				}
				// Old rows are deleted only after the whole response has parsed, so a malformed
				// entry throws first and leaves the previous cities intact.
				for (City c : dataBase.findAll(City.class))
					dataBase.delete(c);
				dataBase.save(list);

			} else if ("4000".equals(flag)) {
				L.e("City", "City无数据");
			} else if ("2000".equals(flag)) {
				L.e("City", "系统错误");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sits outside the try, so the market sync still starts after a network or parse failure.
		new Thread(new MarketRun()).start();


	}

}
