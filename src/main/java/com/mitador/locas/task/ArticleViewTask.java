/*
 * Records that the signed-in user viewed an article, sending the first parameter as m_uid and the
 * second as article_id. The reply flag is only logged and no handler message is sent on any path,
 * so callers learn nothing of the outcome; exceptions are printed and swallowed.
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

/**
 * 保存文章浏览记录
 */
public class ArticleViewTask extends BaseAsyncTask<String, Void, Void> {

	public ArticleViewTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {// m_uid，article_id
		try {
			JSONObject paramsObj = Info.getParam();
			// params must hold at least two entries; a shorter array throws inside the try and is
			// only printed.
			paramsObj.put("m_uid", params[0]);// 商城id
			paramsObj.put("uid", AppContext.user.getUid());// 用户id
			paramsObj.put("article_id", params[1]);// 文章id

			HttpUtil http = new HttpUtil();
			paramsObj = http
					.post("http://app-server.example:9000"
							+ AppContext.resources().getString(
									R.string.url_app_save_article_view),
							paramsObj);
			String result = getFlag(paramsObj);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(result)) {// 获取成功
				L.e(ArticleViewTask.class.getSimpleName(),
						"ArticleViewTask success");
			} else {
				L.e(ArticleViewTask.class.getSimpleName(),
						"ArticleViewTask error");
			}
		} catch (Exception e) {
			// 获取异常
			e.printStackTrace();
		}
		return null;
	}

}
