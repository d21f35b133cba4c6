// Stand-in backend for the app's servers: the message centre (notices, broadcasts), feedback and share reports.
package backend;

import static backend.Backend.flag;
import static backend.Backend.m;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Messages {
	private Messages() {
	}

	/** A notice for user to about what from did: type "1" comment, "2" collect, "4" follow (opens the profile). */
	static void notice(Object to, Map<String, Object> from, String type, String content, Object articleId, Object muid, Object thumb) {
		if (to == null || to.equals(from.get("uid")) || State.blacks.contains(to + ">" + from.get("uid")))
			return;
		State.notices.add(0, m("id", State.id(), "to", to, "uid", from.get("uid"), "nickname", from.get("nickname"),
				"head_img_url", from.get("head_img"), "content", content, "time", State.now(), "thumbnail_url", thumb, "type", type,
				"article_id", articleId, "muid", muid, "read", false));
	}

	@SuppressWarnings("unchecked")
	static Set<String> seen(String uid, String what) {
		Map<String, Object> u = State.users.get(uid);
		if (u == null)
			return new HashSet<>();
		return (Set<String>) u.computeIfAbsent(what, k -> new HashSet<String>());
	}

	static void routes() {
		Backend.on("/app/center_count", q -> {
			String uid = q.s("uid");
			if (!State.users.containsKey(uid))
				return flag("4000");
			int n = 0, b = 0;
			for (Map<String, Object> x : State.notices)
				if (uid.equals(x.get("to")) && !(Boolean) x.get("read"))
					n++;
			for (Map<String, Object> x : State.broadcasts)
				if (!seen(uid, "read_broadcasts").contains(x.get("id")) && !seen(uid, "deleted_broadcasts").contains(x.get("id")))
					b++;
			return m("flag", "3000", "notice_count", String.valueOf(n), "broadcast_count", String.valueOf(b));
		});
		Backend.on("/app/news_center_notice", q -> {
			List<Object> l = new ArrayList<>();
			List<Map<String, Object>> mine = State.all(State.notices, "to", q.s("uid"));
			for (Map<String, Object> x : State.page(mine, q.page())) {
				x.put("read", true);
				l.add(State.pick(x, "id", "head_img_url", "nickname", "content", "time", "thumbnail_url", "type", "uid", "article_id", "muid"));
			}
			return Social.list(l);
		});
		Backend.on("/app/news_center_broadcast", q -> {
			List<Map<String, Object>> mine = new ArrayList<>();
			for (Map<String, Object> x : State.broadcasts)
				if (!seen(q.s("uid"), "deleted_broadcasts").contains(x.get("id")))
					mine.add(x);
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> x : State.page(mine, q.page())) {
				seen(q.s("uid"), "read_broadcasts").add((String) x.get("id"));
				l.add(State.pick(x, "id", "title", "content", "send_time"));
			}
			return Social.list(l);
		});
		// type "1" a notice, "2" a broadcast
		Backend.on("/app/delete_center_news", q -> {
			if ("1".equals(q.s("type"))) {
				Map<String, Object> x = State.find(State.notices, "id", q.s("id"));
				if (x == null || !q.s("uid").equals(x.get("to")))
					return flag("4000");
				State.notices.remove(x);
			} else if (State.find(State.broadcasts, "id", q.s("id")) == null || !State.users.containsKey(q.s("uid"))) {
				return flag("4000");
			} else {
				seen(q.s("uid"), "deleted_broadcasts").add(q.s("id"));
			}
			return flag("3000");
		});
		Backend.on("/app/sub_feedback", q -> {
			if (q.text("content").trim().isEmpty())
				return flag("0");
			State.feedback.add(m("uid", q.s("uid"), "content", q.text("content"), "email", q.s("email"), "m_uid", q.s("m_uid"), "time", State.now()));
			return flag("1");
		});
		Backend.on("/app/share_succ", q -> {
			State.shares.add(m("uid", q.s("uid"), "type", q.s("type"), "plat", q.s("plat"), "title", q.text("title"),
					"content", q.text("content"), "link", q.text("link"), "time", State.now()));
			return flag("1");
		});
	}
}
