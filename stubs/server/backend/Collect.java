// Stand-in backend for the app's servers: coupons, the user's collections, search and the selection tab.
package backend;

import static backend.Backend.flag;
import static backend.Backend.m;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Collect {
	private Collect() {
	}

	/** This user's coupon state: "0" not collected, "1" collected, "2" used. */
	static String status(String uid, Object cubeId) {
		return Discovery.collected(uid, "used", cubeId) ? "2" : Discovery.collected(uid, "1", cubeId) ? "1" : "0";
	}

	static Map<String, Object> state(String uid, Map<String, Object> c) {
		String st = status(uid, c.get("cube_id"));
		Map<String, Object> u = State.users.get(uid);
		Object used = u == null ? null : u.get("used_" + c.get("cube_id"));
		return m("status", st, "button_text", "0".equals(st) ? "立即领取" : "1".equals(st) ? "立即使用" : "已使用", "use_time", used == null ? "" : used);
	}

	static void routes() {
		Backend.on("/app/publish_coupons_detail", q -> {
			Map<String, Object> c = State.find(State.cubes, "cube_id", q.s("cube_id"));
			if (c == null)
				return flag("4000");
			Map<String, Object> r = State.pick(c, "cube_id", "img_url", "cube_name", "valid_start", "valid_end", "cube_desc", "useTips",
					"shareImg=img_url", "shareTitle=cube_name", "shareContent=cube_desc");
			r.put("collect_count", String.valueOf(Discovery.collectors("1", c.get("cube_id"))));
			r.put("used_count", String.valueOf(Discovery.collectors("used", c.get("cube_id"))));
			r.put("collect_type", "1");
			r.put("used_type", "1");
			r.put("is_store_img", "0");
			r.put("store_index_img", c.get("img_url"));
			// mark1: "1" within the valid dates, "2" expired, "0" not yet valid
			String today = State.now().substring(0, 10);
			r.put("mark1", today.compareTo((String) c.get("valid_end")) > 0 ? "2" : today.compareTo((String) c.get("valid_start")) < 0 ? "0" : "1");
			r.put("verifyTips", "请在店员面前点击使用");
			r.putAll(state(q.s("uid"), c));
			return m("flag", "3000", "data", List.of(r));
		});
		// status = the state the app shows: "0" collects the coupon, "1" uses it
		Backend.on("/app/native_use_coupons", q -> {
			Map<String, Object> me = q.me(), c = State.find(State.cubes, "cube_id", q.s("cube_id"));
			if (me == null || c == null)
				return flag("4000");
			String uid = (String) me.get("uid"), st = status(uid, c.get("cube_id"));
			if (!st.equals(q.s("status")) || "2".equals(st))
				return flag("4000");
			if ("0".equals(st)) {
				State.collects.add(uid + "|1|" + c.get("cube_id"));
			} else {
				State.collects.add(uid + "|used|" + c.get("cube_id"));
				me.put("used_" + c.get("cube_id"), State.now());
			}
			return m("flag", "3000", "data", List.of(state(uid, c)));
		});
		Backend.on("/app/publish_my_collect", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> c : State.cubes)
				if (Discovery.collected(q.s("uid"), "1", c.get("cube_id"))) {
					Map<String, Object> r = State.pick(c, "cube_id", "merchant_management_name", "name=cube_name", "img_url", "valid_start", "valid_end");
					r.put("url", Malls.couponUrl(c.get("cube_id")));
					r.put("overdue", ((String) c.get("valid_end")).compareTo(State.now()) < 0 ? "1" : "0");
					l.add(r);
				}
			return Social.list(State.page(l, q.page()));
		});
		Backend.on("/app/publish_my_other", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> a : State.articles)
				if (Discovery.collected(q.s("uid"), "6", a.get("id"))) {
					Map<String, Object> u = State.users.get(a.get("uid"));
					String title = (String) a.get("title");
					l.add(m("cube_id", a.get("id"), "title", title.isEmpty() ? a.get("content") : title, "img_url", Discovery.firstImage(a),
							"url", "http://share.example:9000/app/app_load_discovery.do?article_id=" + a.get("id"),
							"name", u == null ? "" : u.get("nickname"), "type", "6"));
				}
			Map<String, Object> r = Social.list(State.page(l, q.page()));
			r.put("m_uid", "");
			return r;
		});
		// type "1" stores, "2" malls
		Backend.on("/app/publish_all_collect", q -> {
			List<Object> l = new ArrayList<>();
			boolean stores = "1".equals(q.s("type"));
			for (Map<String, Object> x : stores ? State.stores : State.malls) {
				Object id = x.get(stores ? "store_id" : "uid");
				if (Discovery.collected(q.s("uid"), stores ? "store" : "mall", id))
					l.add(m("id", id, "m_uid", x.get(stores ? "m_uid" : "uid"), "name", x.get("name"), "img_url", x.get(stores ? "store_img" : "cover_img"),
							"distance", State.distance(q.s("longitude"), q.s("latitude"), x.get("longitude"), x.get("latitude"))));
			}
			return Social.list(State.page(l, q.page()));
		});
		// type "1" a coupon, "6" an article (the types CollectDeleteTask sends)
		Backend.on("/delete_my_collect", q -> {
			if (q.me() == null || !State.collects.remove(q.s("uid") + "|" + q.s("type") + "|" + q.s("id")))
				return flag("4000");
			return flag("3000");
		});
		Backend.on("/app/publish_collect_headImg", q -> flag("3000"));
		// recommendations are the keywords searched most, across all users
		Backend.on("/app/publish_search_page", q -> {
			Map<String, Integer> count = new LinkedHashMap<>();
			List<Object> history = new ArrayList<>(), rec = new ArrayList<>();
			for (Map<String, Object> s : State.searches) {
				count.merge((String) s.get("keyword"), 1, Integer::sum);
				if (s.get("uid").equals(q.s("uid")) && history.size() < 10 && !history.contains(m("keyword", s.get("keyword"))))
					history.add(m("keyword", s.get("keyword")));
			}
			count.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(8).forEach(e -> rec.add(m("keyword", e.getKey())));
			return m("flag", "3000", "data", List.of(m("recoment_info", rec, "search_history", history)));
		});
		Backend.on("/app/empty_search_history", q -> {
			State.searches.removeIf(s -> s.get("uid").equals(q.s("uid")));
			return flag("3000");
		});
		Backend.on("/app/publish_search", q -> {
			String key = q.text("key").trim(), lon = q.s("longitude"), lat = q.s("latitude");
			if (key.isEmpty())
				return flag("4000");
			if (q.page() == 1)
				State.searches.add(0, m("uid", q.s("uid"), "keyword", key));
			List<Object> malls = new ArrayList<>(), inMalls = new ArrayList<>(), match = new ArrayList<>();
			for (Map<String, Object> ml : State.malls)
				if (((String) ml.get("name")).contains(key)) {
					malls.add(State.pick(Malls.row(ml, q.s("uid"), lon, lat), "distance", "m_uid", "cover_img", "name", "store_count"));
					for (Map<String, Object> s : State.all(State.stores, "m_uid", (String) ml.get("uid")))
						inMalls.add(State.pick(s, "store_addr=addr", "store_id", "store_img", "store_name=name"));
				}
			for (Map<String, Object> s : State.stores)
				if (((String) s.get("name")).contains(key)) {
					Map<String, Object> r = State.pick(s, "store_id", "store_img", "store_name=name");
					r.put("distance", State.distance(lon, lat, s.get("longitude"), s.get("latitude")));
					match.add(r);
				}
			boolean none = malls.isEmpty() && match.isEmpty();
			return m("flag", none ? "4000" : "3000", "data", List.of(m("mall_info", State.page(malls, q.page()),
					"mall_store_info", State.page(inMalls, q.page()), "match_store_info", State.page(match, q.page()))));
		});
		// the selection slides: the city's malls, each opening its mall page
		Backend.on("/app/publish_selection_ads", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> ml : State.malls)
				if (q.inCity(ml))
					l.add(m("name", ml.get("name"), "img_suffix", ml.get("cover_img"), "link", "", "if_mall_page", "1", "muid", ml.get("uid")));
			return m("flag", "3000", "code", "1", "interval_time", "3", "ad_data", l);
		});
		// the selection tab: the coupons of the city's malls
		Backend.on("/app/publish_selection_cube", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> c : State.cubes) {
				Map<String, Object> ml = Malls.mall((String) c.get("m_uid"));
				if (q.inCity(ml))
					l.add(m("link", Malls.couponUrl(c.get("cube_id")), "name", c.get("cube_name"), "img_suffix", c.get("img_url"),
							"if_mall_page", "0", "muid", c.get("m_uid")));
			}
			return m("flag", "3000", "code", "1", "content_data", State.page(l, q.page()));
		});
		Backend.on("/app/publish_channel", q -> m("flag", "3000", "data", new ArrayList<>()));
		Backend.on("/app/install_shortcut", q -> m("flag", "3000", "data", new ArrayList<>()));
	}
}
