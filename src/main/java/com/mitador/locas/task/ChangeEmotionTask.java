/*
 * Sets the signed-in user's affective state on the server to the first parameter, with m_uid fixed
 * at "0". On a success flag it mirrors the change into the local UserInfo row before sending 1004.
 * Any other flag, or an exception during the request or the local update, sends 1005.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.UserInfo;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.List;

import org.json.JSONObject;

/**
 * 修改情感状态
 */
public class ChangeEmotionTask extends BaseAsyncTask<String, Void, Void> {

	public ChangeEmotionTask(Handler mHandler) {
		super(mHandler);
	}

	private String TAG = "MyDatumActivity7";

	@Override
	protected Void doInBackground(String... params) {// affective_state
		try {
			JSONObject paramsObj = Info.getParam();
			paramsObj.put("uid", AppContext.user.getUid());// 用户id
			paramsObj.put("affective_state", params[0]);// 情感状态
			paramsObj.put("m_uid", "0");// 商城编号

			HttpUtil http = new HttpUtil();
			paramsObj = http
					.post("http://app-server.example:9000"
							+ AppContext.resources().getString(
									R.string.url_app_edit_affective_state),
							paramsObj);
			String result = getFlag(paramsObj);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(result)) {// 获取成功
				// 同步更新本地数据库中的用户信息
				List<UserInfo> users2 = Database.getInstance().findAllByWhere(
						UserInfo.class, "uid='" + AppContext.user.getUid() + "'");
				// The row is looked up by uid spliced into the where clause; if no row matches,
				// get(0) throws and 1005 is sent even though the server already accepted the
				// change.
				users2.get(0).setAffective_state(params[0]);

				Database.getInstance().update(users2.get(0));
				mHandler.sendEmptyMessage(1004);
			} else {
				L.e(AddAtteTask.class.getSimpleName(), "add friend error");
				mHandler.sendEmptyMessage(1005);
			}
		} catch (Exception e) {
			mHandler.sendEmptyMessage(1005);
			e.printStackTrace();
		}
		return null;
	}

}
