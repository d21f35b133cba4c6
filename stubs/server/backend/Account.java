// Stand-in backend for the app's servers: accounts (SMS codes, register, login, passwords, phone, shop-assistant authentication).
package backend;

import static backend.Backend.flag;
import static backend.Backend.m;

import java.util.Map;

final class Account {
	static final long MINUTE = 60_000, CODE_LIFE = 10 * MINUTE, VERIFIED_LIFE = 30 * MINUTE;

	private Account() {
	}

	/** Sends a new code for phone and purpose: "0" sent, "2" one was sent under a minute ago, "1" 3 sends this hour, "-1" bad phone. */
	static String send(String phone, String purpose) {
		if (!phone.matches("1[0-9]{10}"))
			return "-1";
		long now = System.currentTimeMillis();
		Map<String, Object> c = State.codes.computeIfAbsent(phone + "|" + purpose, k -> m("hour", now, "count", 0, "sent", 0L));
		if (now - (Long) c.get("sent") < MINUTE)
			return "2";
		if (now - (Long) c.get("hour") > 60 * MINUTE) {
			c.put("hour", now);
			c.put("count", 0);
		}
		if ((Integer) c.get("count") >= 3)
			return "1";
		String code = State.digits(6);
		c.put("code", code);
		c.put("sent", now);
		c.put("count", (Integer) c.get("count") + 1);
		c.put("verified", 0L);
		State.sms.put(phone, code);
		return "0";
	}

	/** Checks a code: "ok" (the code is used up and the phone counts as verified for a while), "wrong" or "expired". */
	static String check(String phone, String purpose, String code) {
		Map<String, Object> c = State.codes.get(phone + "|" + purpose);
		if (c == null || c.get("code") == null || !c.get("code").equals(code))
			return "wrong";
		if (System.currentTimeMillis() - (Long) c.get("sent") > CODE_LIFE)
			return "expired";
		c.remove("code");
		c.put("verified", System.currentTimeMillis());
		return "ok";
	}

	static boolean verified(String phone, String purpose) {
		Map<String, Object> c = State.codes.get(phone + "|" + purpose);
		return c != null && System.currentTimeMillis() - (Long) c.get("verified") < VERIFIED_LIFE;
	}

	static void unverify(String phone, String purpose) {
		Map<String, Object> c = State.codes.get(phone + "|" + purpose);
		if (c != null)
			c.put("verified", 0L);
	}

	/** The phone the Wi-Fi gateway has already confirmed for this device, or null. */
	static String gatewayPhone() {
		return State.gateway == null ? null : (String) State.gateway.get("phone");
	}

	/** Stores a new user (password in plain text, sex type "1" or "2") and returns its uid. */
	static String add(String phone, String password, String nickname, String type, String tag) {
		String uid = State.id();
		State.users.put(uid, m("uid", uid, "id", uid, "user_id", "locas" + uid, "phone", phone,
				"secret", Backend.hex("MD5", password), "nickname", nickname,
				"sex", "2".equals(type) ? "2" : "1", "reg_tag_id", tag, "head_img", "",
				"head_img_background", "", "content", "", "affective_state", "0", "use_type", "1", "m_uid", "",
				"store_id", "", "reg_time", State.now()));
		return uid;
	}

	static void routes() {
		// registered? For the gateway-confirmed phone the reply also carries the login secret (LoginWiFiActivity signs it)
		Backend.on("/is_engaged", q -> {
			Map<String, Object> u = State.userByPhone(q.s("phone"));
			if (u == null)
				return flag("0");
			Map<String, Object> r = m("flag", "1", "sex", u.get("sex"), "nickname", u.get("nickname"), "head_img_url", u.get("head_img"));
			if (q.s("phone").equals(gatewayPhone()))
				r.put("code", u.get("secret"));
			return r;
		});
		Backend.on("/send_code", q -> State.userByPhone(q.s("phone")) != null ? flag("3") : flag(send(q.s("phone"), "reg")));
		Backend.on("/verify_code", q -> {
			if (State.userByPhone(q.s("phone")) != null)
				return flag("0");
			return flag("ok".equals(check(q.s("phone"), "reg", q.s("code"))) ? "2" : "1");
		});
		// code = the typed password; the stored secret is its MD5, which the app signs at login
		Backend.on("/app/reg", q -> {
			String phone = q.s("phone");
			if (State.userByPhone(phone) != null)
				return m("flag", "1", "info", "already registered");
			if (!verified(phone, "reg") && !phone.equals(gatewayPhone()))
				return m("flag", "2", "info", "phone not verified");
			if (q.s("code").isEmpty() || q.text("nickname").isEmpty())
				return m("flag", "3", "info", "password and nickname needed");
			unverify(phone, "reg");
			return m("flag", "0", "uid", add(phone, q.s("code"), q.text("nickname"), q.s("type"), q.s("reg_tag_id")));
		});
		Backend.on("/app/login", q -> {
			String phone = q.s("phone");
			Map<String, Object> u = State.userByPhone(phone);
			if (u == null)
				return m("flag", "2", "info", "no such user");
			String secret = (String) u.get("secret"), ts = q.s("timestamp"), n = q.s("nonceStr"), sig = q.s("signature_login");
			if (!sig.equals(Backend.sign(phone, secret, ts, n)) && !sig.equals(Backend.sign(phone, secret.toUpperCase(), ts, n)))
				return m("flag", "1", "info", "wrong password");
			State.sessions.put(q.s("app_id"), (String) u.get("uid"));
			return m("flag", "0", "nickname", u.get("nickname"), "uid", u.get("uid"), "head_img_url", u.get("head_img"),
					"sex", u.get("sex"), "user_id", u.get("user_id"), "use_type", u.get("use_type"), "m_id", u.get("reg_tag_id"));
		});
		Backend.on("/app/logout", q -> {
			Map<String, Object> u = State.users.get(State.sessions.get(q.s("app_id")));
			if (u == null || !u.get("phone").equals(q.s("phone")))
				return flag("4000");
			State.sessions.remove(q.s("app_id"));
			return flag("3000");
		});
		// type 2: password reset (registered phones); type 5: the new phone of a phone change
		Backend.on("/app/mod_code", q -> {
			String phone = q.s("phone");
			boolean change = "5".equals(q.s("type"));
			if (change && State.userByPhone(phone) != null)
				return flag("3");
			if (!change && State.userByPhone(phone) == null)
				return m("flag", "1", "info", "not registered");
			String f = send(phone, change ? "phone" : "pwd");
			return flag("-1".equals(f) ? "1" : f);
		});
		Backend.on("/app/check_code", q -> {
			String r = check(q.s("phone"), "pwd", q.s("code"));
			return flag("ok".equals(r) ? "0" : "wrong".equals(r) ? "1" : "2");
		});
		// pwd = the new login secret (what the app signs); allowed after check_code or for the logged-in owner
		Backend.on("/app/edit_pwd", q -> {
			Map<String, Object> u = State.userByPhone(q.s("phone")), me = q.me();
			if (u == null || q.s("pwd").isEmpty() || !verified(q.s("phone"), "pwd") && me != u)
				return flag("3");
			unverify(q.s("phone"), "pwd");
			if (q.s("pwd").equalsIgnoreCase((String) u.get("secret")))
				return flag("2");
			u.put("secret", q.s("pwd").toLowerCase());
			return flag("1");
		});
		Backend.on("/app/edit_phone", q -> {
			Map<String, Object> me = q.me();
			String phone = q.s("phone");
			if (me == null || State.userByPhone(phone) != null)
				return flag("3");
			String r = check(phone, "phone", q.s("code"));
			if (!"ok".equals(r))
				return flag("wrong".equals(r) ? "1" : "2");
			me.put("phone", phone);
			return flag("0");
		});
		// forgotten password: a new one is made and sent by SMS (at most twice a day, not again within 10 minutes)
		Backend.on("/app/rec", q -> {
			String phone = q.s("phone");
			Map<String, Object> u = State.userByPhone(phone);
			if (u == null)
				return flag("3");
			long now = System.currentTimeMillis();
			String day = State.now().substring(0, 10);
			Map<String, Object> c = State.codes.computeIfAbsent(phone + "|rec", k -> m("day", day, "count", 0, "sent", 0L));
			if (!day.equals(c.get("day"))) {
				c.put("day", day);
				c.put("count", 0);
			}
			if (now - (Long) c.get("sent") < CODE_LIFE)
				return flag("2");
			if ((Integer) c.get("count") >= 2)
				return flag("4");
			String pwd = State.digits(6);
			u.put("secret", Backend.hex("MD5", pwd));
			c.put("sent", now);
			c.put("count", (Integer) c.get("count") + 1);
			State.sms.put(phone, pwd);
			return flag("0");
		});
		// shop-assistant authentication
		Backend.on("/app/relation_msg", q -> {
			if (State.find(State.relations, "phone", q.s("phone")) != null)
				return flag("3");
			String f = send(q.s("phone"), "auth");
			return flag("-1".equals(f) ? "1" : f);
		});
		Backend.on("/app/save_relation", q -> {
			Map<String, Object> me = q.me();
			String phone = q.s("phone");
			if (me == null)
				return m("flag", "5", "info", "not logged in");
			if (State.find(State.relations, "phone", phone) != null)
				return flag("2");
			String r = check(phone, "auth", q.s("code"));
			if (!"ok".equals(r))
				return flag("wrong".equals(r) ? "1" : "4");
			Object imgs = q.s("voucher_imgs").isEmpty() ? new java.util.ArrayList<>() : Json.parse(q.s("voucher_imgs"));
			State.relations.add(m("uid", me.get("uid"), "phone", phone, "name", q.text("name"), "m_uid", q.s("m_uid"),
					"store_id", q.s("store_management_id"), "type", q.s("type"), "voucher_imgs", imgs, "time", State.now()));
			me.put("use_type", "2");
			me.put("m_uid", q.s("m_uid"));
			me.put("store_id", q.s("store_management_id"));
			return m("flag", "0", "use_type", "2");
		});
		Backend.on("/app/locas_user_type", q -> {
			Map<String, Object> u = State.users.get(q.s("uid"));
			if (u == null)
				return flag("4000");
			Map<String, Object> rel = State.find(State.relations, "uid", q.s("uid"));
			return m("flag", "3000", "type", u.get("use_type"), "reason", rel == null ? "" : State.pick(rel, "reason").get("reason"),
					"tel", "400-800-0000", "email", "service@locas.example");
		});
	}
}
