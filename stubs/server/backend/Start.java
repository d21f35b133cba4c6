// Stand-in backend for the app's servers: start-up calls (key exchange, cities, malls, tags, launch ad, update check).
package backend;

import static backend.Backend.flag;
import static backend.Backend.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Start {
	private Start() {
	}

	static void routes() {
		// over https: issues this app's key (stored per app_id) and the gateways' key
		Backend.open("/sign_with_cer", q -> {
			String id = q.s("app_id");
			if (id.isEmpty())
				return flag("2000");
			String key = State.token(16);
			State.keys.put(id, key);
			return m("flag", "3000", "key", key, "gateway_key", State.GATEWAY_KEY);
		});
		Backend.on("/app/publish_city", q -> m("flag", "3000", "code", State.cityCode, "data", State.cities));
		// nested envelope: data = {flag, code, data}; "2000" when the app already has this version
		Backend.on("/req_policy_mall", q -> {
			if (State.mallCode.equals(q.s("code")))
				return m("data", flag("2000"));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> x : State.malls)
				l.add(State.pick(x, "uid", "id", "name", "ssid", "longitude", "longitude_1", "longitude_2", "longitude_3",
						"longitude_4", "latitude", "latitude_1", "latitude_2", "latitude_3", "latitude_4", "logo_url", "city_id",
						"map_wifi_focus", "address", "gatewayCodes"));
			return m("data", m("flag", "3000", "code", State.mallCode, "data", l));
		});
		Backend.on("/req_policy_tag", q -> State.tagCode.equals(q.s("code")) ? m("data", flag("2000"))
				: m("data", m("flag", "3000", "code", State.tagCode, "data", State.tags)));
		// the launch ad: sent when the app's code differs from the current one (an emptied ad clears the app's copy)
		Backend.on("/req_policy_full_ad", q -> {
			if (State.adCode.equals(q.s("code")))
				return m("data", m("flag", "2000", "info", "unchanged"));
			return m("data", m("flag", "3000", "code", State.adCode, "img_url", State.adUrl == null ? "" : State.adUrl,
					"residence_time", String.valueOf(State.adUrl == null ? 0 : State.adSeconds)));
		});
		Backend.on("/update", q -> {
			Map<String, Object> u = State.update;
			int v;
			try {
				v = Integer.parseInt(q.s("version_num"));
			} catch (NumberFormatException e) {
				v = 0;
			}
			if (u == null || (Integer) u.get("version") <= v)
				return flag("0");
			return m("flag", "1", "url", u.get("url"), "is_focus", u.get("is_focus"), "description", u.get("description"));
		});
	}
}
