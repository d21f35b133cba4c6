// Stand-in backend for the app's servers: discovery articles, their comments, collects and views.
package backend;

import static backend.Backend.flag;
import static backend.Backend.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Discovery {
	private Discovery() {
	}

	static boolean collected(Object uid, Object type, Object id) {
		return State.collects.contains(uid + "|" + type + "|" + id);
	}

	static int collectors(String type, Object id) {
		int n = 0;
		for (String c : State.collects)
			if (c.endsWith("|" + type + "|" + id))
				n++;
		return n;
	}

	/** An article as every feed, detail and save reply shows it, for viewer v. */
	static Map<String, Object> view(Map<String, Object> a, String v) {
		Map<String, Object> u = State.users.get(a.get("uid"));
		String id = (String) a.get("id");
		Map<String, Object> r = State.pick(a, "id", "uid", "m_uid", "store_id", "content", "title", "record_time");
		r.put("nick_name", u == null ? "" : u.get("nickname"));
		r.put("head_img_url", u == null ? "" : u.get("head_img"));
		r.put("use_type", u == null ? "1" : u.get("use_type"));
		r.put("mall_manager_name", Profile.mallName(a.get("m_uid")));
		r.put("mall_article_count", String.valueOf(State.all(State.articles, "m_uid", (String) a.get("m_uid")).size()));
		r.put("mine", a.get("uid").equals(v) ? "1" : "0");
		r.put("if_collect", collected(v, "6", id) ? "1" : "0");
		r.put("collect_count", String.valueOf(collectors("6", id)));
		r.put("praise_count", r.get("collect_count"));
		r.put("click_count", String.valueOf(a.get("views")));
		r.put("opt_state", "0");
		List<Object> imgs = Backend.list(a.get("imgs"));
		r.put("img_count", String.valueOf(imgs.size()));
		r.put("article_img_url", imgs);
		List<Map<String, Object>> cs = State.all(State.comments, "article_id", id);
		r.put("comment_count", String.valueOf(cs.size()));
		List<Object> last = new ArrayList<>();
		for (Map<String, Object> c : cs.subList(0, Math.min(3, cs.size())))
			last.add(comment(c, v));
		r.put("comment", last);
		List<Object> by = new ArrayList<>();
		for (String c : State.collects)
			if (c.endsWith("|6|" + id) && State.users.containsKey(c.split("\\|")[0]))
				by.add(State.pick(State.users.get(c.split("\\|")[0]), "uid", "head_img_url=head_img"));
		r.put("collect_data", by);
		return r;
	}

	static Map<String, Object> comment(Map<String, Object> c, String v) {
		Map<String, Object> u = State.users.get(c.get("uid")), p = State.find(State.comments, "id", String.valueOf(c.get("pid")));
		Map<String, Object> r = State.pick(c, "id", "uid", "pid", "comment_content", "record_time", "score");
		r.put("nick_name", u == null ? "" : u.get("nickname"));
		r.put("head_img_url", u == null ? "" : u.get("head_img"));
		Map<String, Object> parentUser = p == null ? null : State.users.get(p.get("uid"));
		r.put("p_nick_name", parentUser == null ? "" : parentUser.get("nickname"));
		r.put("my_comment", c.get("uid").equals(v) ? "1" : "0");
		return r;
	}

	/** A page of articles for viewer v, skipping authors v blacklisted; "4000" when the page is empty. */
	static Map<String, Object> feed(List<Map<String, Object>> rows, String v, int page) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> a : rows)
			if (!State.blacks.contains(v + ">" + a.get("uid")))
				l.add(view(a, v));
		return Social.list(State.page(l, page));
	}

	static void routes() {
		Backend.on("/app/publish_discovery_page", q -> feed(State.articles, q.s("uid"), q.page()));
		Backend.on("/app/publish_discovery_channel", q -> feed(State.all(State.articles, "m_uid", q.s("m_uid")), q.s("uid"), q.page()));
		Backend.on("/app/publish_my_discovery", q -> feed(State.all(State.articles, "uid", q.s("uid")), q.s("my_uid"), q.page()));
		Backend.on("/app/publish_discovery_detail", q -> {
			Map<String, Object> a = State.find(State.articles, "id", q.s("article_id"));
			if (a == null)
				return flag("4000");
			a.put("views", (Integer) a.get("views") + 1);
			return m("flag", "3000", "data", List.of(view(a, q.s("uid"))));
		});
		Backend.on("/app/save_article_view", q -> {
			Map<String, Object> a = State.find(State.articles, "id", q.s("article_id"));
			if (a == null)
				return flag("4000");
			a.put("views", (Integer) a.get("views") + 1);
			return flag("3000");
		});
		Backend.on("/app/forbid_article", q -> {
			Map<String, Object> u = State.users.get(q.s("uid"));
			return flag(u == null || "1".equals(u.get("use_type")) || "5".equals(u.get("use_type")) ? "4000" : "3000");
		});
		// img_url: [{small_img, big_img}] from the upload; is_sync_photo_wall "1" also adds them to the photo wall
		Backend.on("/app/save_article", q -> {
			Map<String, Object> me = q.me();
			List<Object> imgs = Backend.list(q.d.get("img_url"));
			if (me == null || imgs.isEmpty() && q.text("content").isEmpty())
				return flag("4000");
			List<Object> stored = new ArrayList<>();
			for (Object o : imgs) {
				Map<?, ?> i = (Map<?, ?>) o;
				stored.add(m("img_path", i.get("big_img"), "small_path", i.get("small_img"), "sort", String.valueOf(stored.size() + 1)));
				if ("1".equals(q.s("is_sync_photo_wall")))
					Profile.addPhoto(me.get("uid"), i);
			}
			Map<String, Object> a = m("id", State.id(), "uid", me.get("uid"), "m_uid", q.s("m_uid"), "store_id", q.s("store_id"),
					"title", q.text("title"), "content", q.text("content"), "record_time", State.now(), "imgs", stored, "views", 0);
			State.articles.add(0, a);
			return m("flag", "3000", "data", List.of(view(a, (String) me.get("uid"))));
		});
		Backend.on("/app/delete_article", q -> {
			Map<String, Object> me = q.me(), a = State.find(State.articles, "id", q.s("article_id"));
			if (me == null || a == null || !a.get("uid").equals(me.get("uid")))
				return flag("4000");
			State.articles.remove(a);
			State.comments.removeIf(c -> a.get("id").equals(c.get("article_id")));
			State.collects.removeIf(c -> c.endsWith("|6|" + a.get("id")));
			State.notices.removeIf(n -> a.get("id").equals(n.get("article_id")));
			return flag("3000");
		});
		// a toggle: collects the article, or uncollects it when already collected
		Backend.on("/app/save_article_collect", q -> {
			Map<String, Object> me = q.me(), a = State.find(State.articles, "id", q.s("article_id"));
			if (me == null || a == null)
				return flag("4000");
			String key = me.get("uid") + "|6|" + a.get("id");
			if (!State.collects.remove(key)) {
				State.collects.add(key);
				Messages.notice(a.get("uid"), me, "2", "收藏了你的文章", a.get("id"), a.get("m_uid"), firstImage(a));
			}
			return flag("3000");
		});
		Backend.on("/app/show_article_comment", q -> {
			List<Object> l = new ArrayList<>();
			List<Map<String, Object>> cs = State.all(State.comments, "article_id", q.s("article_id"));
			for (Map<String, Object> c : State.page(cs, q.page()))
				l.add(comment(c, q.s("uid")));
			return m("flag", l.isEmpty() ? "4000" : "3000", "total_num", String.valueOf(cs.size()), "data", l);
		});
		Backend.on("/app/save_article_comment", q -> {
			Map<String, Object> me = q.me(), a = State.find(State.articles, "id", q.s("article_id"));
			String pid = q.s("pid").isEmpty() ? "0" : q.s("pid");
			if (me == null || a == null || q.text("content").trim().isEmpty() || !"0".equals(pid) && State.find(State.comments, "id", pid) == null
					|| State.blacks.contains(a.get("uid") + ">" + me.get("uid")))
				return flag("4000");
			State.comments.add(0, m("id", State.id(), "article_id", a.get("id"), "uid", me.get("uid"), "pid", pid,
					"comment_content", q.text("content"), "record_time", State.now()));
			Map<String, Object> parent = State.find(State.comments, "id", pid);
			Messages.notice(parent != null ? parent.get("uid") : a.get("uid"), me, "1", q.text("content"), a.get("id"), a.get("m_uid"), firstImage(a));
			return flag("3000");
		});
		Backend.on("/app/delete_article_comment", q -> {
			Map<String, Object> me = q.me(), c = State.find(State.comments, "id", q.s("article_comment_id"));
			Map<String, Object> a = c == null ? null : State.find(State.articles, "id", String.valueOf(c.get("article_id")));
			if (me == null || c == null || !me.get("uid").equals(c.get("uid")) && (a == null || !me.get("uid").equals(a.get("uid"))))
				return flag("4000");
			State.comments.remove(c);
			return flag("3000");
		});
	}

	static Object firstImage(Map<String, Object> a) {
		List<Object> imgs = Backend.list(a.get("imgs"));
		return imgs.isEmpty() ? "" : ((Map<?, ?>) imgs.get(0)).get("small_path");
	}
}
