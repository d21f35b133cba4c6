// Stand-in backend for the app's servers: follows, fans, blacklist, chat peers, people nearby and position reports.
package backend;

import static backend.Backend.flag;
import static backend.Backend.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Social {
	private Social() {
	}

	static List<Object> people(String uid, boolean following) {
		List<Object> l = new ArrayList<>();
		for (String f : State.follows) {
			String[] ab = f.split(">");
			String other = following ? ab[1] : ab[0];
			if ((following ? ab[0] : ab[1]).equals(uid) && State.users.containsKey(other)) {
				Map<String, Object> r = State.pick(State.users.get(other), "id", "uid", "sex", "head_img", "nickname", "content");
				r.put("status", Profile.status(uid, other));
				l.add(r);
			}
		}
		return l;
	}

	static void routes() {
		Backend.on("/app/my_addFriend", q -> {
			Map<String, Object> me = q.me("fromUid");
			String to = q.s("toUid");
			if (me == null || !State.users.containsKey(to) || to.equals(q.s("fromUid")) || State.blacks.contains(to + ">" + q.s("fromUid")))
				return flag("4000");
			if (State.follows.add(q.s("fromUid") + ">" + to))
				Messages.notice(to, me, "4", "关注了你", "", "", "");
			return flag("3000");
		});
		Backend.on("/app/my_cancelAttention", q -> {
			if (q.me("fromUid") == null || !State.follows.remove(q.s("fromUid") + ">" + q.s("toUid")))
				return flag("4000");
			return flag("3000");
		});
		Backend.on("/app/my_friends", q -> list(people(q.s("uid"), true)));
		Backend.on("/app/my_fans", q -> list(people(q.s("uid"), false)));
		// user_id: a string holding a JSON array of chat (Easemob) user names
		Backend.on("/app/publish_user_info", q -> {
			List<Object> l = new ArrayList<>();
			for (Object name : Backend.list(Json.parse(q.s("user_id")))) {
				Map<String, Object> u = State.find(new ArrayList<>(State.users.values()), "user_id", String.valueOf(name));
				if (u != null)
					l.add(State.pick(u, "user_id", "uid", "nickname", "head_img"));
			}
			return m("flag", "3000", "data", l);
		});
		Backend.on("/app/my_blackList", q -> {
			List<Object> l = new ArrayList<>();
			for (String b : State.blacks) {
				String[] ab = b.split(">");
				if (ab[0].equals(q.s("uid")) && State.users.containsKey(ab[1]))
					l.add(State.pick(State.users.get(ab[1]), "id", "uid", "sex", "nickname", "head_img"));
			}
			return list(l);
		});
		Backend.on("/app/my_addBlackList", q -> {
			String a = q.s("fromUid"), b = q.s("toUid");
			if (q.me("fromUid") == null || !State.users.containsKey(b) || a.equals(b))
				return flag("4000");
			State.blacks.add(a + ">" + b);
			State.follows.remove(a + ">" + b);
			State.follows.remove(b + ">" + a);
			return flag("3000");
		});
		Backend.on("/app/my_cancelBlackList", q -> {
			if (q.me("fromUid") == null || !State.blacks.remove(q.s("fromUid") + ">" + q.s("toUid")))
				return flag("4000");
			return flag("3000");
		});
		// people nearby: others whose last reported position is within 5 km (this call reports mine too)
		Backend.on("/app/around", q -> {
			Map<String, Object> me = q.me();
			if (me == null)
				return flag("0");
			report(me, q.s("lon"), q.s("lat"));
			List<Map<String, Object>> near = new ArrayList<>();
			for (Map<String, Object> p : State.positions) {
				String uid = (String) p.get("uid"), d = State.distance(q.s("lon"), q.s("lat"), p.get("lon"), p.get("lat"));
				if (uid.equals(me.get("uid")) || d.isEmpty() || Long.parseLong(d) > 5000 || State.blacks.contains(me.get("uid") + ">" + uid)
						|| State.blacks.contains(uid + ">" + me.get("uid")))
					continue;
				Map<String, Object> u = State.users.get(uid), r = State.pick(u, "uid", "nickname", "head_img", "sex", "personal_signature=content");
				r.put("distance", d);
				r.put("status", Profile.status(me.get("uid"), uid));
				r.put("time_string", p.get("time"));
				near.add(r);
			}
			near.sort((x, y) -> Long.compare(Long.parseLong((String) x.get("distance")), Long.parseLong((String) y.get("distance"))));
			return m("flag", "1", "data", State.page(near, q.page()));
		});
		Backend.on("/app/report_position", q -> {
			Map<String, Object> me = q.me();
			if (me == null)
				return flag("2");
			return flag(report(me, q.s("lon"), q.s("lat")) ? "1" : "-1");
		});
	}

	static boolean report(Map<String, Object> me, String lon, String lat) {
		if (State.distance(lon, lat, lon, lat).isEmpty())
			return false;
		State.positions.removeIf(p -> p.get("uid").equals(me.get("uid")));
		State.positions.add(m("uid", me.get("uid"), "lon", lon, "lat", lat, "time", State.now()));
		return true;
	}

	/** "3000" with the rows, or "4000" (no data) with an empty list. */
	static Map<String, Object> list(List<?> rows) {
		return m("flag", rows.isEmpty() ? "4000" : "3000", "data", rows);
	}
}
