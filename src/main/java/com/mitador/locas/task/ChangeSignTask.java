/*
 * Updates the current user's personal signature on the server. On the success flag it sends 1002,
 * posts an EventUserChange with CHANGE_SG, then writes the new text into the first UserInfo row
 * stored under the user's uid. Any other flag sends 1003, and so does any exception.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.UserInfo;
import com.mitador.locas.eventbus.EventUserChange;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class ChangeSignTask extends BaseAsyncTask<String, Void, Void> {

	/**
	 * Log tag used only when logging the request parameters.
	 */
	private String TAG = "MyDatumActivity7";

	public ChangeSignTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		/*
		 * uid m_uid content
		 */
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			// The server gets the text URL-encoded as UTF-8. The event and the database get
			// params[0] unencoded.
			param.put("content", URLEncoder.encode(params[0], "UTF-8"));
			param.put("m_uid", "0");

			HttpUtil http = new HttpUtil();
			L.e(TAG, param.toString());
			JSONObject result = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_app_edit_personal_signature), param);
			String flag = getFlag(result);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				L.e("AddAtteTask", "add friend success");
				// The handler gets 1002 before the local row is written. If the database step then
				// throws, the catch also sends 1003, and the handler receives both codes.
				mHandler.sendEmptyMessage(1002);
				EventBus.getDefault().post(new EventUserChange(EventUserChange.CHANGE_SG,params[0]));
				DataBase db = Database.getInstance();
				// single quotes are doubled so the id cannot break out of the literal
				List<UserInfo> users = db.findAllByWhere(UserInfo.class,
						"uid='"+String.valueOf(AppContext.user.getUid()).replace("'", "''")+"'");
				// Only the first matching row is changed, and it is written back through the same
				// database instance.
				users.get(0).setContent(params[0]);
				db.update(users.get(0));
			} else {
				L.e("AddAtteTask", "add friend error");
				mHandler.sendEmptyMessage(1003);
			}
		} catch (Exception e) {
			mHandler.sendEmptyMessage(1003);
			e.printStackTrace();
		}
		return null;
	}
}
