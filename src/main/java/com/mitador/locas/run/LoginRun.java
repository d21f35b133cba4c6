/*
 * Runnable that logs in silently with the phone and password saved in preferences and reports the
 * outcome through an optional Handler. A successful login fills AppContext with the returned user
 * and replaces the single cached User row. It then registers the push alias and tags and starts
 * the chat login and message-count threads. On any exception it falls back to the cached User, so
 * the app still treats the user as logged in, yet it reports message 4001.
 */
package com.mitador.locas.run;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dravoto.frame.DataBase;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.Http.SignatureUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.User;
import com.mitador.locas.push.JPush;
import com.mitador.locas.push.MyTagAliasCallback;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.SPUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class LoginRun implements Runnable {

	/**
	 * May be null; every send is guarded, so the result is then simply dropped.
	 */
	protected Handler mHandler;
	protected SharedPreferences sp;
	protected DataBase dataBase;

	public LoginRun(Handler handler) {
		this.mHandler = handler;
		sp = SPUtil.get(SPUtil.USER);
		dataBase = Database.getInstance();
	}

	@Override
	public void run() {
		String phone = sp.getString("phone", ""), password = sp.getString("password", "");
		// 如果不为空进行线上登录
		if (!"".equals(phone) && !"".equals(password)) {
			try {
				JSONObject param = Info.getParam();
				// The signature covers the timestamp and nonceStr that Info.getParam already
				// placed in param, so the server receives the same values that were signed.
				param.put("signature_login", SignatureUtil.sign(phone, password, param.getString("timestamp"), param.getString("nonceStr")));
				param.put("phone", phone);
				param.put("conn_flag", "0");
				param.put("terminal_type", "android");
				param.put("m_uid", "");
				param.put("mac", "00:00:00:00:00:00");
				HttpUtil http = new HttpUtil();
				JSONObject resultJson = http.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_login), param);
				String flag = resultJson.getString("flag");
				// 登录成功缓存用户信息
				if ("0".equals(flag)) {
					User user = new User();
					user.setNickname(resultJson.getString("nickname"));
					user.setUid(resultJson.getString("uid"));
					user.setHead_img_url(resultJson.getString("head_img_url"));
					user.setSex(resultJson.getString("sex"));
					user.setUserId(resultJson.getString("user_id"));
					user.setUse_type(resultJson.optString("use_type"));
					AppContext.user = user;
					AppContext.isLogin = true;
					AppContext.phone = phone;

					// 保存用户信息
					List<User> users = dataBase.findAll(User.class);
					// Deleting every stored User first keeps one cached user, which the exception
					// path reads back as element 0.
					if (users != null && users.size() > 0) {
						for (User u : users) {
							dataBase.delete(u);
						}
					}
					dataBase.save(user);

					JPushInterface.setAlias(AppContext.context(), AppContext.user.getUserId(), new MyTagAliasCallback());
					String tagid = resultJson.optString("m_id");
					String sex = resultJson.getString("sex");
					Set<String> tags = new HashSet<String>();
					// Tags are set only when both the m_id and sex values are non-empty; otherwise
					// only the alias is registered.
					if (!TextUtils.isEmpty(tagid) && !TextUtils.isEmpty(sex)) {
						tags.addAll(JPush.getInstance().getSet(tagid, sex));
						JPushInterface.setTags(AppContext.context(), tags, new MyTagAliasCallback());
					}
					new HXLogin().start();
					new MsgRun(AppContext.context()).start();
					if (mHandler != null) {
						mHandler.sendEmptyMessage(4000);
					}
				} else if ("1".equals(flag) == false) {
					if (mHandler != null) {
						mHandler.sendEmptyMessage(4001);
					}
				}
			} catch (Exception e) {
				List<User> users = Database.getInstance().findAll(User.class);
				if (users != null && users.size() > 0) {
					AppContext.user = users.get(0);
					AppContext.isLogin = true;
					AppContext.phone = phone;
				}
				if (mHandler != null) {
					mHandler.sendEmptyMessage(4001);
				}
				e.printStackTrace();
			}

		} else {
			if (mHandler != null) {
				mHandler.sendEmptyMessage(4001);
			}
		}
	}
}
