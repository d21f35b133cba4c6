/*
 * Uploads a new head image URL for the current user and reports the outcome by broadcast instead
 * of a handler. doInBackground posts the URL with the user's uid. Only on the success flag does it
 * store the URL on AppContext.user and broadcast the TAG action. Any other flag, or any exception,
 * broadcasts TAGOld instead.
 */
package com.mitador.locas.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

/**
 * 用户头像异步上传图片
 */
public class FileUploadTask extends AsyncTask<String, Void, Void> {

	/**
	 * Broadcast action for success; a receiver must register for this exact string to hear it.
	 */
	public static String TAG = "com.mitador.locas.task.fileuploadtask";
	public static String TAGOld = "com.mitador.locas.task.fileuploadtask.failure";

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("m_uid", "0");
			param.put("uid", AppContext.user.getUid());
			// params[0] is the image URL; it is sent first and stored locally only after the
			// server accepts it.
			param.put("img_url", params[0]);
			HttpUtil http = new HttpUtil();
			param = http.post("http://server.example:9000" + AppContext.resources().getString(R.string.url_app_edit_head_img), param);
			String flag = param.getString("flag");
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				AppContext.user.setHead_img_url(params[0]);
				sendBroad();
			} else {
				L.e(TAG, "error");
				sendBroadFailure();
			}
		} catch (Exception e) {
			sendBroadFailure();
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 发送图片上传到服务器的成功通知广播
	 */
	private void sendBroad() {
		Intent intent = new Intent();
		// 以package里的类名来设计Action名字
		intent.setAction(TAG);
		AppContext.context().sendBroadcast(intent);
	}
	
	/**
	 * 发送图片上传到服务器的失败通知广播
	 */
	private void sendBroadFailure() {
		Intent intent = new Intent();
		// 以package里的类名来设计Action名字
		intent.setAction(TAGOld);
		AppContext.context().sendBroadcast(intent);
	}
}
