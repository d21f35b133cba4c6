/*
 * Deletes article comment params[0] for the current user and reports what 182 on a success flag,
 * or 183 on any other flag or exception. DeleteMarketCommentTask uses the same two codes, so a
 * Handler receiving from both cannot tell them apart by what alone.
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

public class DeleteCommentTask extends BaseAsyncTask<String, Void, Void> {

	public DeleteCommentTask(Handler handler) {
		super(handler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			// The server expects the id under article_comment_id; if params[0] is absent, the
			// exception path sends 183.
			param.put("article_comment_id", params[0]);

			HttpUtil util = new HttpUtil();
			JSONObject object = util.post(
					"http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(
											R.string.url_app_delete_article_comment),
					param);
			String flag = getFlag(object);

			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {

				mHandler.sendEmptyMessage(182);
			} else {
				L.e("AddAtteTask", "add friend error");

				mHandler.sendEmptyMessage(183);
			}

		} catch (Exception e) {
			mHandler.sendEmptyMessage(183);
			e.printStackTrace();
		}
		return null;
	}

}
