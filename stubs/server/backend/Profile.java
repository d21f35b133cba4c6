// Stand-in backend for the app's servers: user profiles and the profile edits (tag, nickname, signature, images, photo wall).
package backend;

import static backend.Backend.flag;
import static backend.Backend.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Profile {
	private Profile() {
	}

	/** Relationship of a to b: "0" none, "1" a follows b, "2" b follows a, "3" both. */
	static String status(Object a, Object b) {
		boolean ab = State.follows.contains(a + ">" + b), ba = State.follows.contains(b + ">" + a);
		return ab && ba ? "3" : ab ? "1" : ba ? "2" : "0";
	}

	static List<Object> wall(Object uid) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> p : State.all(State.photos, "uid", String.valueOf(uid)))
			l.add(State.pick(p, "id", "thumbnail_url=small_img", "small_img", "big_img"));
		return l;
	}

	static String mallName(Object muid) {
		Map<String, Object> ml = State.find(State.malls, "uid", String.valueOf(muid));
		return ml == null ? "" : (String) ml.get("name");
	}

	static Map<String, Object> card(Map<String, Object> u) {
		Map<String, Object> tag = State.find(State.tags, "id", String.valueOf(u.get("reg_tag_id")));
		Map<String, Object> store = State.find(State.stores, "store_id", String.valueOf(u.get("store_id")));
		Map<String, Object> r = State.pick(u, "id", "uid", "user_id", "sex", "nickname", "head_img", "head_img_background", "content",
				"affective_state", "m_uid", "store_id", "user_type=use_type");
		// the app reads the tag as a JSON array of {name, typeUrl} (the first is shown)
		r.put("reg_tag_name", tag == null ? List.of() : List.of(m("name", tag.get("name"), "typeUrl", tag.get("img_url"))));
		r.put("mall_name", mallName(u.get("m_uid")));
		r.put("store_name", store == null ? "" : store.get("name"));
		return r;
	}

	static void routes() {
		Backend.on("/app/my_userInfo", q -> {
			Map<String, Object> u = State.users.get(q.s("toUid"));
			if (u == null)
				return flag("4000");
			Map<String, Object> r = card(u);
			r.put("status", status(q.s("fromUid"), u.get("uid")));
			r.put("photo_wall_img_url", wall(u.get("uid")));
			r.put("article_count", String.valueOf(State.all(State.articles, "uid", q.s("toUid")).size()));
			return m("flag", "3000", "data", List.of(r));
		});
		// the attribute tag may be changed once after registration
		Backend.on("/app/edit_tag", q -> {
			Map<String, Object> me = q.me();
			if (me == null || State.find(State.tags, "id", q.s("tag_id")) == null)
				return flag("4000");
			if (me.containsKey("tag_changed"))
				return flag("2");
			me.put("reg_tag_id", q.s("tag_id"));
			me.put("tag_changed", "1");
			return flag("3000");
		});
		Backend.on("/app/edit_nickname", q -> edit(q, "nickname", q.text("nickname"), "1", "0"));
		Backend.on("/app/edit_personal_signature", q -> edit(q, "content", q.text("content"), "3000", "4000"));
		Backend.on("/app/edit_affective_state", q -> edit(q, "affective_state", q.s("affective_state"), "3000", "4000"));
		Backend.on("/app/edit_head_img", q -> edit(q, "head_img", q.s("img_url"), "3000", "4000"));
		// img_url: a URL, or (UploadPicturesBackgroundGalleryRun) an array of {big_img, small_img}
		Backend.on("/app/edit_head_img_background", q -> {
			Object v = q.d.get("img_url");
			if (v instanceof List && !((List<?>) v).isEmpty())
				v = ((Map<?, ?>) ((List<?>) v).get(0)).get("big_img");
			return edit(q, "head_img_background", v == null ? "" : v.toString(), "3000", "4000");
		});
		Backend.on("/app/show_all_photo", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> p : State.all(State.photos, "uid", q.s("uid")))
				l.add(State.pick(p, "id", "small_img", "big_img"));
			return m("flag", State.users.containsKey(q.s("uid")) ? "3000" : "4000", "data", l);
		});
		Backend.on("/app/edit_photo_wall", q -> {
			Map<String, Object> me = q.me();
			List<Object> imgs = Backend.list(q.d.get("img_url"));
			if (me == null || imgs.isEmpty())
				return flag("4000");
			for (Object o : imgs)
				addPhoto(me.get("uid"), (Map<?, ?>) o);
			return flag("3000");
		});
		Backend.on("/app/delete_photo", q -> {
			Map<String, Object> me = q.me(), p = State.find(State.photos, "id", q.s("photo_id"));
			if (me == null || p == null || !me.get("uid").equals(p.get("uid")))
				return flag("4000");
			State.photos.remove(p);
			return flag("3000");
		});
		Backend.on("/app/default_background_img", q -> {
			List<Object> l = new ArrayList<>();
			for (int i = 1; i <= 3; i++)
				l.add(m("img_url", State.files.containsKey("bg_" + i + ".png") ? State.FILES + "/fs/file/bg_" + i + ".png"
						: State.png("bg_" + i + ".png", 0x4080c0 * i, 640, 320)));
			return m("flag", "3000", "data", l);
		});
	}

	static void addPhoto(Object uid, Map<?, ?> img) {
		State.photos.add(m("id", State.id(), "uid", uid, "big_img", img.get("big_img"), "small_img", img.get("small_img"), "time", State.now()));
	}

	private static Map<String, Object> edit(Backend.Req q, String key, String value, String ok, String fail) {
		Map<String, Object> me = q.me();
		if (me == null || value.isEmpty() && !key.equals("content"))
			return flag(fail);
		me.put(key, value);
		return flag(ok);
	}
}
