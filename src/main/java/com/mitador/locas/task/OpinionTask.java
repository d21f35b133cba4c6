/*
 * Submits feedback text and an email for the logged-in user, with terminal type android and m_uid
 * "0". It signals the handler from the worker thread: 1000 when the flag is "1", and 1001 for any
 * other flag or any exception.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 *意见反馈
 */
public class OpinionTask extends BaseAsyncTask<String, Void, Void>{

	public OpinionTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("uid",AppContext.user.getUid());
			// Content is URL-encoded as UTF-8 first, so "a b" is sent as "a+b".
			param.put("content",URLEncoder.encode(params[0],"UTF-8"));
			param.put("email",params[1]);
			param.put("terminal_type", "android");
			param.put("m_uid","0");
			HttpUtil http = new HttpUtil();
			param = http.post("http://server.example:9000"+AppContext.resources().getString(R.string.url_app_sub_feedback), param);
			String flag = param.getString("flag");
			if("1".equals(flag)){
				mHandler.sendEmptyMessage(1000);
			}else{
				mHandler.sendEmptyMessage(1001);
			}
		}catch (Exception e) {
			mHandler.sendEmptyMessage(1001);
			e.printStackTrace();
		}
		return null;
	}
	
}
