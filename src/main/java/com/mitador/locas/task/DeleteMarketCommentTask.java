/*
 * Deletes mall comment params[0] for the current user and sends what 182 on a success flag, or 183
 * on any other flag or exception. The request differs from DeleteCommentTask only in its endpoint
 * and its comment_id key, and the reply codes are identical.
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

public class DeleteMarketCommentTask extends BaseAsyncTask<String, Void, Void> {

	public DeleteMarketCommentTask(Handler handler) {
		super(handler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			// params[0] must be present; without it the exception path sends 183.
			param.put("comment_id", params[0]);

			HttpUtil util = new HttpUtil();
			JSONObject object = util.post(
					"http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(
											R.string.url_app_delete_mall_comment),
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
