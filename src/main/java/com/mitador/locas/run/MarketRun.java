/*
 * Background job that syncs the mall list against the code kept in AppConfig, then chains into
 * TagRun. On the success flag it clears every saved Gat and rebuilds Market rows from the
 * response, saving Gat rows as it goes. It then replaces all stored markets and records the
 * returned code for the next sync. Flags 1000 and 2000 are only logged.
 */
package com.mitador.locas.run;

import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.activity.wifi.Gat;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketRun implements Runnable {

	@Override
	public void run() {
		try {
			String code = AppConfig.getAppConfig("code_market_code");
			JSONObject param = Info.getParam();
			param.put("code", code);
			L.e("MarketTask", code);
			HttpUtil http = new HttpUtil();
			// The flag, code and list are all read from the inner data object, not from the
			// top-level response.
			param = http.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_req_policy_mall), param).getJSONObject("data");
			String flag = param.getString("flag");
			if ("1000".equals(flag)) {
				L.e("1000", "MarketTask-------");
			} else if ("2000".equals(flag)) {
				L.e("2000", "MarketTask-------not data");
			} else if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				Thread.sleep(500);
				DataBase database = Database.getInstance();
				// Gats are cleared before parsing because getMarket saves new ones at once. A
				// parse failure midway therefore keeps the old markets but only some of the new
				// gateway codes.
				List<Gat> gats = database.findAll(Gat.class);
				boolean flag1 = gats != null;
				if ((flag1 & gats.size() > 0)) {
					for (Gat g : gats) {
						database.delete(g);
					}
				}

				String code1 = param.getString("code");
				JSONArray array = param.getJSONArray("data");
				flag1 = array != null;
				List<Market> list = new ArrayList<Market>(0);
				if (flag1 & array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);
						Market market = getMarket(json);
						list.add(market);
					}
				}
				for (Market m : database.findAll(Market.class)) {
					database.delete(m);
				}
				database.save(list);
				// Stored only after the markets are saved, so a failed sync keeps the old code and
				// sends it again next time.
				AppConfig.setAppConfig("code_market_code", code1);
			}
		} catch (Exception e) {
			L.e("maret", "-------exception");
			e.printStackTrace();
		}
		// Starts whatever the outcome, since it is outside the try.
		TagRun tag = new TagRun();
		tag.start();
	}

	/**
	 * Maps one mall entry to a Market, reading each field with getString, so a missing key throws
	 * and aborts the whole sync. Each gateway code is saved as a Gat keyed by the mall uid and
	 * also joined into one comma-separated string; for example, ["a","b"] becomes "a,b".
	 */
	private Market getMarket(JSONObject json) throws Exception {
		Market market = new Market();
		String uid = json.getString("uid");
		market.setMid(json.getString("id"));
		market.setUid(uid);
		market.setName(json.getString("name"));
		market.setSsid(json.getString("ssid"));
		market.setLongitude(json.getString("longitude"));
		market.setLongitude1(json.getString("longitude_1"));
		market.setLongitude2(json.getString("longitude_2"));
		market.setLongitude3(json.getString("longitude_3"));
		market.setLongitude4(json.getString("longitude_4"));
		market.setLatiude(json.getString("latitude"));
		market.setLatiude1(json.getString("latitude_1"));
		market.setLatiude2(json.getString("latitude_2"));
		market.setLatiude3(json.getString("latitude_3"));
		market.setLatiude4(json.getString("latitude_4"));
		market.setUrl(json.getString("logo_url"));
		market.setCity_id(json.getString("city_id"));
		market.setMap_wifi_focus(json.getString("map_wifi_focus"));
		market.setAddess(json.getString("address"));
		JSONArray codes = json.getJSONArray("gatewayCodes");
		String codeStr = "";

		if (codes != null && codes.length() > 0) {
			for (int j = 0; j < codes.length(); j++) {
				String gatewayCode = codes.getString(j);
				Gat gat = new Gat();
				gat.setUid(uid);
				gat.setCode(gatewayCode);
				Database.getInstance().save(gat);
				if (codeStr.length() > 0) {
					codeStr += ",";
				}
				codeStr += gatewayCode;
			}
		}

		market.setGatewayCodes(codeStr);

		return market;
	}
}
