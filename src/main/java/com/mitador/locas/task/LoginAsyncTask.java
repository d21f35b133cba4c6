/*
 * Logs in with params[0] as phone and params[1] as password. It signs both with the request's
 * timestamp and nonce and posts the login. On flag "0" it saves the credentials, builds the User
 * kept in AppContext, registers the push alias and tags, starts HXLogin and MsgRun, and sends
 * 1000. Flag "1" sends 1001, any other flag 1002, and an exception sends 1003 with its text in
 * obj; everything runs in doInBackground.
 */
package com.mitador.locas.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.Http.SignatureUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.AppConfig;
import com.mitador.locas.bean.database.User;
import com.mitador.locas.push.JPush;
import com.mitador.locas.push.MyTagAliasCallback;
import com.mitador.locas.run.HXLogin;
import com.mitador.locas.run.MsgRun;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.SPUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class LoginAsyncTask extends AsyncTask<String, Void, Void> {

	protected Handler handler;

	public LoginAsyncTask(Handler handler) {
		this.handler = handler;

	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			// timestamp and nonceStr are read from the Info.getParam object; if either is absent
			// getString throws and the failure goes out as 1003.
			param.put("signature_login", SignatureUtil.sign(params[0],
					params[1], param.getString("timestamp"), param.getString("nonceStr")));
			String phone = params[0];
			param.put("phone", params[0]);
			param.put("conn_flag", "0");
			param.put("terminal_type", "android");
			param.put("m_uid", "");
			param.put("mac", "00:00:00:00:00:00");
			HttpUtil http = new HttpUtil();
			
			JSONObject resultJson = http.post("http://app-server.example:9000" + AppContext.resources().getString(R.string.url_app_login), param);
			String flag = resultJson.getString("flag");
			
			if ("0".equals(flag)) {

				// 存储密码信息
				SPUtil.get(SPUtil.USER).edit().putString("phone", params[0])
						.putString("password", params[1]).commit();
				// The same phone and password are also kept in AppConfig, alongside the
				// preferences written above.
				AppConfig.setAppConfig("phone", params[0]);
				AppConfig.setAppConfig("password", params[1]);

				User user = new User();
				L.e("LoginActivity", ""+resultJson);
				// nickname, uid, head_img_url, sex and user_id are required; a missing one throws
				// after the credentials are saved, so 1003 can follow stored credentials. use_type
				// is optional.
				user.setNickname(resultJson.getString("nickname"));
				user.setUid(resultJson.getString("uid"));
				user.setHead_img_url(resultJson.getString("head_img_url"));
				user.setSex(resultJson.getString("sex"));
				user.setUserId(resultJson.getString("user_id"));
				user.setUse_type(resultJson.optString("use_type"));
				
				// AppContext.user must be assigned before setAlias, because the alias is read back
				// from it.
				AppContext.user = user;
				AppContext.isLogin = true;
				AppContext.phone=phone;
				
				JPushInterface.setAlias(AppContext.context(), AppContext.user.getUserId(), new MyTagAliasCallback());
				
				String tagid = resultJson.optString("m_id");
				String sex = resultJson.getString("sex");
				Set<String> tags = new HashSet<String>();
				// Tags are set only when both m_id and sex are non-empty.
				if (!TextUtils.isEmpty(tagid) && !TextUtils.isEmpty(sex)) {
					tags.addAll(JPush.getInstance().getSet(tagid, sex));
					JPushInterface.setTags(AppContext.context(), tags,	new MyTagAliasCallback());
				}
				// Both threads are started only after AppContext.user, isLogin and phone are set.
				new HXLogin().start();	//登录环信
				new MsgRun(AppContext.context()).start();
				
				handler.sendEmptyMessage(1000);
			} else if ("1".equals(flag)) {
				handler.sendEmptyMessage(1001);
			} else {
				handler.sendEmptyMessage(1002);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			// obj carries e.toString(), i.e. the exception's class name and message.
			msg.obj = e.toString();
			msg.what = 1003;
			handler.sendMessage(msg);
		}
		return null;
	}

}
