/*
 * Sends a new nickname for the current user. On flag "1" it updates the in-memory user, broadcasts
 * an EventUserChange with CHANGE_NN on EventBus and sends 1002 to the handler. Any other flag, and
 * any exception, sends 1003.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.eventbus.EventUserChange;
import com.mitador.locas.utils.Info;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ChangeNameTask extends BaseAsyncTask<String, Void, Void> {

	public ChangeNameTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			// The server receives the nickname URL-encoded as UTF-8. The local user and the event
			// below get the raw params[0].
			param.put("nickname", URLEncoder.encode(params[0], "UTF-8"));
			param.put("m_uid", "0");

			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_app_edit_nickname), param);
			String flag = getFlag(result);
			if ("1".equals(flag)) {
				L.e("AddAtteTask", "add friend success");
				//更新user对象中的nickname
				AppContext.user.setNickname(params[0]);
				EventBus.getDefault().post(new EventUserChange(EventUserChange.CHANGE_NN,params[0]));
				// The handler message is sent after the user and the event are updated, so by then
				// AppContext.user already holds the new name.
				mHandler.sendEmptyMessage(1002);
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
