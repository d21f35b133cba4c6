/*
 * On success, the local record of the article is cleared through CollectUtils before the Handler
 * is told, so code that reacts to 6002 already sees the updated local state. Both paths run
 * entirely on the worker thread.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.CollectUtils;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import org.json.JSONObject;

/**
 * Deletes article params[0] on the server. Sends 6002 with the article id on a 3000 flag, and 6003
 * for any other flag or exception.
 */
public class DeleteFindTask extends BaseAsyncTask<String, Void, Void> {

	public DeleteFindTask(Handler handler) {
		super(handler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			// Kept in its own variable because the same id is used for the request, the local
			// clear and the message payload.
			String articleId = params[0];
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("article_id", params[0]);

			L.e("Constant55", "param=" + param.toString());
			HttpUtil util = new HttpUtil();
			JSONObject object = util.post(
					"http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(R.string.url_app_delete_article),
					param);
			String flag = getFlag(object);

			L.e("Constant55", "param=" + object.toString());
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				CollectUtils manager = new CollectUtils();
				manager.clearFind(articleId);

				// obtainMessage places articleId in obj, so the receiver can remove that exact
				// item from its list.
				mHandler.sendMessage(mHandler.obtainMessage(6002, articleId));
			} else {
				mHandler.sendEmptyMessage(6003);
			}

		} catch (Exception e) {
			mHandler.sendEmptyMessage(6003);
			e.printStackTrace();
		}
		return null;
	}

}
