/*
 * Submits a new phone number with its verification code for the current user and maps the flag to
 * handler messages. "0" gives 1005, "1" gives 1006, "2" gives 1007, and any other flag or an
 * exception gives 1008. These codes do not overlap the 1000 to 1004 used by ChangePhoneCodeTask.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class ChangePhoneSubmitTask extends BaseAsyncTask<String, Void, Void> {

	public ChangePhoneSubmitTask(Handler mHandler) {
		super(mHandler);

	}

	@Override
	protected Void doInBackground(String... params) {
		// type
		// m_uid
		// uid
		// phone
		// code
		try {
			// params[0] is the new phone number and params[1] the verification code. m_uid is
			// always "0" here.
			String phone = params[0];
			JSONObject param = Info.getParam();
			
			param.put("type", "5");
			param.put("m_uid", "0");
			param.put("uid", AppContext.user.getUid());
			param.put("phone",phone );
			param.put("code", params[1]);
			
			HttpUtil http = new HttpUtil();
			JSONObject json = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_app_edit_phone), param);

			String flag = getFlag(json);
			if ("0".equals(flag)) {
				mHandler.sendEmptyMessage(1005);
			} else if ("1".equals(flag)) {
				mHandler.sendEmptyMessage(1006);
			} else if ("2".equals(flag)) {
				mHandler.sendEmptyMessage(1007);
			} else {
				mHandler.sendEmptyMessage(1008);
			}
		} catch (Exception e) {
			mHandler.sendEmptyMessage(1008);
			e.printStackTrace();
		}
		return null;
	}
}
