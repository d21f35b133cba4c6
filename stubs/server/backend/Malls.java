// Stand-in backend for the app's servers: malls, their floors, stores, maps, coupons channel and reviews.
package backend;

import static backend.Backend.flag;
import static backend.Backend.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Malls {
	private Malls() {
	}

	static Map<String, Object> mall(String muid) {
		return State.find(State.malls, "uid", muid);
	}

	static String couponUrl(Object cubeId) {
		return "http://shop.example:9000/shop/front/loadCoupons.do?form.mallCoupons.couponId=" + cubeId;
	}

	/** A mall row for lists, for viewer uid at lon/lat. */
	static Map<String, Object> row(Map<String, Object> ml, String uid, String lon, String lat) {
		Map<String, Object> r = State.pick(ml, "Id=id", "m_uid=uid", "name", "ssid", "cover_img", "map_wifi_focus", "address",
				"longitude", "latitude", "gatewayCodes");
		r.put("distance", State.distance(lon, lat, ml.get("longitude"), ml.get("latitude")));
		r.put("collect_count", String.valueOf(Discovery.collectors("mall", ml.get("uid"))));
		r.put("if_collect", Discovery.collected(uid, "mall", ml.get("uid")) ? "1" : "0");
		r.put("store_count", String.valueOf(State.all(State.stores, "m_uid", (String) ml.get("uid")).size()));
		r.put("wifi_btn", "1");
		r.put("store_btn", "1");
		r.put("map_btn", "1");
		return r;
	}

	static Map<String, Object> cube(Map<String, Object> c) {
		Map<String, Object> r = State.pick(c, "cube_id", "cube_type", "img_url", "merchant_management_name", "name=cube_name", "valid_start",
				"valid_end");
		r.put("url", couponUrl(c.get("cube_id")));
		r.put("link", r.get("url"));
		r.put("sort", c.get("cube_id"));
		r.put("ad_click_link", "");
		r.put("ad_monitor", "0");
		r.put("ad_monitor_link", "");
		return r;
	}

	static List<Object> cubes(String muid) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> c : State.all(State.cubes, "m_uid", muid))
			l.add(cube(c));
		return l;
	}

	static Map<String, Object> storeRow(Map<String, Object> s, String lon, String lat) {
		Map<String, Object> r = State.pick(s, "id=store_id", "store_id", "name", "store_img", "addr", "floor");
		r.put("distance", State.distance(lon, lat, s.get("longitude"), s.get("latitude")));
		return r;
	}

	static List<Map<String, Object>> branches(Map<String, Object> s) {
		List<Map<String, Object>> l = State.all(State.stores, "brand", (String) s.get("brand"));
		l.remove(s);
		return l;
	}

	static List<Object> select(List<Map<String, Object>> rows, String uid, String type, String lon, String lat, String keyword, boolean collected) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> x : rows) {
			boolean store = x.containsKey("store_id");
			Object id = store ? x.get("store_id") : x.get("uid");
			if (!String.valueOf(x.get("name")).contains(keyword) || collected != Discovery.collected(uid, store ? "store" : "mall", id))
				continue;
			l.add(m("m_uid", x.get(store ? "m_uid" : "uid"), "name", x.get("name"), "store_management_id", store ? id : "",
					"address", store ? x.get("addr") : x.get("address"), "cover_img", x.get(store ? "store_img" : "cover_img"),
					"distance", State.distance(lon, lat, x.get("longitude"), x.get("latitude"))));
		}
		return l;
	}

	static void routes() {
		Backend.on("/app/publish_mall_list", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> ml : State.malls)
				if (q.inCity(ml))
					rows.add(row(ml, q.s("uid"), q.s("longitude"), q.s("latitude")));
			rows.sort((a, b) -> Double.compare(dist(a), dist(b)));
			return Social.list(State.page(rows, q.page()));
		});
		// the mall list's banner: the coupons of the city's malls, each opening its page
		Backend.on("/app/publish_mallList_ads", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> c : State.cubes)
				if (q.inCity(mall((String) c.get("m_uid"))))
					l.add(m("id", c.get("cube_id"), "name", c.get("cube_name"), "img_suffix", c.get("img_url"), "link", couponUrl(c.get("cube_id"))));
			return m("flag", "3000", "interval_time", "3", "data", l);
		});
		Backend.on("/app/publish_mall_main_page", q -> {
			Map<String, Object> ml = mall(q.s("m_uid"));
			if (ml == null)
				return flag("4000");
			Map<String, Object> r = row(ml, q.s("uid"), "", "");
			List<Object> discount = cubes(q.s("m_uid"));
			// the hot list is the hot channel's first page (the mall's coupons), with its "more" link (HotActivity)
			r.put("hot_array", State.page(discount, 1));
			r.put("discount_array", discount);
			r.put("hot_flag", discount.isEmpty() ? "0" : "2");
			// "2": the section with its "more" link to the full, paged coupon list (FavorActivity)
			r.put("discount_flag", discount.isEmpty() ? "0" : "2");
			r.put("friend_btn", "1");
			r.put("discover_btn", "1");
			r.put("comment_count", String.valueOf(State.all(State.mallComments, "m_uid", q.s("m_uid")).size()));
			return m("flag", "3000", "data", List.of(r));
		});
		// the map page itself (HTML); a JSON flag means "no map"
		Backend.on("/app/publish_mall_map", q -> {
			Map<String, Object> ml = mall(q.s("m_uid"));
			return ml == null ? flag("4000") : Files.mapPage(ml);
		});
		Backend.on("/app/collection_mall", q -> {
			Map<String, Object> me = q.me();
			if (me == null || mall(q.s("m_uid")) == null)
				return flag("0");
			String key = me.get("uid") + "|mall|" + q.s("m_uid");
			if ("1".equals(q.s("type")))
				State.collects.add(key);
			else
				State.collects.remove(key);
			return flag("1");
		});
		Backend.on("/app/collection_mall_list", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> ml : State.malls)
				if (Discovery.collected(q.s("uid"), "mall", ml.get("uid")))
					l.add(m("uid", ml.get("uid")));
			return m("flag", State.users.containsKey(q.s("uid")) ? "1" : "0", "id_array", l);
		});
		Backend.on("/app/install_mall_recommend", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> ml : State.malls)
				if (q.inCity(ml))
				l.add(m("img_suffix", ml.get("cover_img"), "mall_manager_id", ml.get("id"), "name", ml.get("name"), "sort", ml.get("id"),
						"collect", Discovery.collected(q.s("uid"), "mall", ml.get("uid")) ? "1" : "0", "address", ml.get("address"), "m_uid", ml.get("uid")));
			return Social.list(l);
		});
		// the hot channel shows the mall's current coupons
		Backend.on("/app/publish_hot_channel_cube", q -> {
			List<Object> l = State.page(cubes(q.s("m_uid")), q.page());
			return m("flag", l.isEmpty() ? "4000" : "3000", "content_data", l);
		});
		Backend.on("/app/publish_hot_channel_ads", q -> m("flag", "3000", "interval_time", "3", "ad_data", new ArrayList<>()));
		Backend.on("/app/publish_discount_channel", q -> Social.list(State.page(cubes(q.s("m_uid")), q.page())));
		Backend.on("/app/publish_mall_discovery_page", q -> {
			Map<String, Object> ml = mall(q.s("m_uid"));
			if (ml == null)
				return flag("4000");
			Map<String, Object> r = row(ml, "", q.s("longitude"), q.s("latitude"));
			r.put("article_count", String.valueOf(State.all(State.articles, "m_uid", q.s("m_uid")).size()));
			return m("flag", "3000", "data", List.of(r));
		});
		Backend.on("/app/one_click_to_internet", q -> flag(State.gateway == null ? "4000" : "3000"));
		// people in the mall: users whose last reported position is within the mall's corners
		Backend.on("/app/cube_count", q -> {
			Map<String, Object> ml = mall(q.s("m_uid"));
			int n = 0;
			for (Map<String, Object> p : State.positions)
				if (ml != null && inside(ml, p.get("lon"), p.get("lat")))
					n++;
			return m("flag", "3000", "count", String.valueOf(n));
		});
		Backend.on("/app/mall_floor_list", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> f : State.all(State.floors, "m_uid", q.s("m_uid")))
				l.add(State.pick(f, "id", "floor_name", "description"));
			return Social.list(l);
		});
		Backend.on("/app/shart_store_page", q -> {
			Map<String, Object> s = State.find(State.stores, "store_id", q.s("store_id"));
			List<Object> l = new ArrayList<>();
			if (s != null)
				l.add(State.pick(State.find(State.floors, "id", (String) s.get("floor_id")), "id", "floor_name", "description"));
			return Social.list(l);
		});
		Backend.on("/app/mall_store_list", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> s : State.all(State.stores, "floor_id", q.s("floor_id")))
				if (s.get("m_uid").equals(q.s("m_uid")))
					l.add(storeRow(s, "", ""));
			return Social.list(State.page(l, q.page()));
		});
		Backend.on("/app/search_mall_store", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> s : State.all(State.stores, "m_uid", q.s("m_uid")))
				if (!q.text("key").isEmpty() && ((String) s.get("name")).contains(q.text("key")))
					l.add(storeRow(s, "", ""));
			return Social.list(l);
		});
		Backend.on("/app/publish_store_page", q -> {
			Map<String, Object> s = State.find(State.stores, "store_id", q.s("store_id"));
			if (s == null)
				return flag("4000");
			Map<String, Object> r = State.pick(s, "business_hours", "name", "store_img", "tel", "address=addr");
			r.put("mall_name", Profile.mallName(s.get("m_uid")));
			r.put("if_collect", Discovery.collected(q.s("uid"), "store", s.get("store_id")) ? "1" : "0");
			List<Object> discount = new ArrayList<>(), other = new ArrayList<>();
			for (Map<String, Object> c : State.all(State.cubes, "store_id", (String) s.get("store_id"))) {
				Map<String, Object> d = State.pick(cube(c), "ad_click_link", "cube_id", "ad_monitor", "ad_monitor_link", "sort", "url", "name");
				d.put("store_index_img", c.get("img_url"));
				discount.add(d);
			}
			for (Map<String, Object> b : branches(s))
				other.add(State.pick(storeRow(b, q.s("longitude"), q.s("latitude")), "id", "name", "store_img", "distance"));
			r.put("discount_info", discount);
			r.put("other_store_info", other);
			r.put("other_store_count", String.valueOf(other.size()));
			return m("flag", "3000", "data", List.of(r));
		});
		Backend.on("/app/publish_store_list", q -> {
			Map<String, Object> s = State.find(State.stores, "store_id", q.s("store_id"));
			if (s == null)
				return flag("4000");
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> b : branches(s))
				l.add(State.pick(storeRow(b, q.s("longitude"), q.s("latitude")), "id", "name", "store_img", "distance"));
			Map<String, Object> r = Social.list(State.page(l, q.page()));
			r.put("total_num", String.valueOf(l.size()));
			r.put("main_store_img", s.get("store_img"));
			r.put("main_store_name", s.get("name"));
			return r;
		});
		// a toggle
		Backend.on("/app/collect_store", q -> {
			Map<String, Object> me = q.me();
			if (me == null || State.find(State.stores, "store_id", q.s("store_id")) == null)
				return flag("4000");
			String key = me.get("uid") + "|store|" + q.s("store_id");
			if (!State.collects.remove(key))
				State.collects.add(key);
			return flag("3000");
		});
		// the mall and store of the user's shop-assistant authentication, else of their last article
		Backend.on("/app/article_default_mall", q -> {
			Map<String, Object> u = State.users.get(q.s("uid"));
			String muid = u == null ? "" : (String) u.get("m_uid"), sid = u == null ? "" : (String) u.get("store_id");
			Map<String, Object> last = State.find(State.articles, "uid", q.s("uid"));
			if (muid.isEmpty() && last != null) {
				muid = (String) last.get("m_uid");
				sid = (String) last.get("store_id");
			}
			if (mall(muid) == null)
				return flag("4000");
			Map<String, Object> s = State.find(State.stores, "store_id", sid);
			return m("flag", "3000", "data", List.of(m("m_uid", muid, "name", Profile.mallName(muid), "store_id", s == null ? "" : sid,
					"store_name", s == null ? "" : s.get("name"))));
		});
		// type "1" malls (of the city), "2" the stores of mall m_uid; collected ones apart
		Backend.on("/app/publish_list", q -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			if ("2".equals(q.s("type")))
				rows = State.all(State.stores, "m_uid", q.s("m_uid"));
			else
				for (Map<String, Object> ml : State.malls)
					if (q.inCity(ml))
						rows.add(ml);
			String u = q.s("uid"), lon = q.s("longitude"), lat = q.s("latitude"), k = q.text("keyword");
			return m("flag", "3000", "collect_data", q.page() == 1 ? select(rows, u, q.s("type"), lon, lat, k, true) : new ArrayList<>(),
					"all_data", State.page(select(rows, u, q.s("type"), lon, lat, k, false), q.page()));
		});
		Backend.on("/app/publish_mall_comment_list", q -> {
			List<Map<String, Object>> cs = State.all(State.mallComments, "m_uid", q.s("m_uid"));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> c : State.page(cs, q.page()))
				l.add(Discovery.comment(c, q.s("uid")));
			return m("flag", l.isEmpty() ? "4000" : "3000", "total_num", String.valueOf(cs.size()), "data", l);
		});
		Backend.on("/app/publish_save_mall_comment", q -> {
			Map<String, Object> me = q.me();
			String text = q.text("content").trim();
			int score;
			try {
				score = Integer.parseInt(q.s("score"));
			} catch (NumberFormatException e) {
				score = 0;
			}
			if (me == null || mall(q.s("m_uid")) == null || score < 1 || score > 5 || text.isEmpty() || text.length() > 100)
				return flag("4000");
			// pid carries the mall id (see api.md 5.2): reviews are top level
			State.mallComments.add(0, m("id", State.id(), "m_uid", q.s("m_uid"), "uid", me.get("uid"), "pid", "0", "score", String.valueOf(score),
					"comment_content", text, "record_time", State.now()));
			return flag("3000");
		});
		Backend.on("/app/delete_mall_comment", q -> {
			Map<String, Object> me = q.me(), c = State.find(State.mallComments, "id", q.s("comment_id"));
			if (me == null || c == null || !me.get("uid").equals(c.get("uid")))
				return flag("4000");
			State.mallComments.remove(c);
			return flag("3000");
		});
	}

	static double dist(Map<String, Object> r) {
		String d = (String) r.get("distance");
		return d.isEmpty() ? 0 : Double.parseDouble(d);
	}

	static boolean inside(Map<String, Object> ml, Object lon, Object lat) {
		try {
			double x = Double.parseDouble(String.valueOf(lon)), y = Double.parseDouble(String.valueOf(lat));
			double x1 = Double.parseDouble((String) ml.get("longitude_1")), x2 = Double.parseDouble((String) ml.get("longitude_2"));
			double y1 = Double.parseDouble((String) ml.get("latitude_1")), y3 = Double.parseDouble((String) ml.get("latitude_3"));
			return x >= Math.min(x1, x2) && x <= Math.max(x1, x2) && y >= Math.min(y1, y3) && y <= Math.max(y1, y3);
		} catch (Exception e) {
			return false;
		}
	}
}
