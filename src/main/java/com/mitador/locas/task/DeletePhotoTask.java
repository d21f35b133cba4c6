/*
 * Deletes photo params[0] of the current user on the server and reports the outcome with empty
 * messages. It sends 102 when the flag is success, and 103 for any other flag or any exception,
 * such as a failed request or a missing argument.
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

public class DeletePhotoTask extends BaseAsyncTask<String, Void, Void> {

	public DeletePhotoTask(Handler handler) {
		super(handler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("photo_id", params[0]);

			HttpUtil util = new HttpUtil();
			JSONObject object = util
					.post("http://app-server.example:9000"
							+ AppContext
									.resources()
									.getString(R.string.url_app_delete_photo),
							param);
			String flag = getFlag(object);
			// Logs the raw flag so that a 103 can be traced back to the server's answer.
			L.e("AddAtteTask22", "flag=" + flag);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				L.e("AddAtteTask", "add friend success");
				mHandler.sendEmptyMessage(102);
			} else {
				L.e("AddAtteTask", "add friend error");

				mHandler.sendEmptyMessage(103);
			}

		} catch (Exception e) {
			mHandler.sendEmptyMessage(103);
			e.printStackTrace();
		}
		return null;
	}

}
