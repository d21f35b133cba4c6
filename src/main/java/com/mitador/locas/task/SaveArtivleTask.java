/*
 * Adds an article to the signed-in user's collection. It posts uid, m_uid from params[0] and
 * article_id from params[1]. On a success flag it sends the empty message 6000 to the Handler, if
 * one was given. A failure, whether by flag or by exception, only produces log output, so the
 * caller receives no message in that case.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

public class SaveArtivleTask extends BaseAsyncTask<String, Void, Void> {

	public SaveArtivleTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject jsonObject = Info.getParam();
			jsonObject.put("uid", AppContext.user.getUid());
			jsonObject.put("m_uid", params[0]);
			jsonObject.put("article_id", params[1]);
			HttpUtil httpUtil = new HttpUtil();
			jsonObject = httpUtil.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_save_article_collect), jsonObject);// 返回为JSONObject

			String flag = getFlag(jsonObject); // 返回flag
			// The 6000 message is sent from the worker thread, before the success log line.
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				// 保存文章成功
				if (mHandler != null)
					mHandler.sendEmptyMessage(6000);

				L.e("SaveArtivleTask", "SaveArtivleTask success");
			} else {
				L.e("SaveArtivleTask", "SaveArtivleTask error");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
