/*
 * Removes user params[0] from the current user's blacklist on the server. On a success flag it
 * also deletes the matching local Blacklist row and then sends 888. Any exception, including a
 * failed request, sends 889.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.frame.DataBase;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Blacklist;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.List;

import org.json.JSONObject;

public class DeleteBlacklistTask extends BaseAsyncTask<String, Void, Void> {

	public DeleteBlacklistTask(Handler handler) {
		super(handler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			String toUid = params[0];

			JSONObject param = Info.getParam();
			param.put("fromUid", AppContext.user.getUid());
			param.put("toUid", toUid);

			HttpUtil util = new HttpUtil();
			JSONObject object = util.post("http://app-server.example:9000"
					+ AppContext.resources().getString(
							R.string.url_app_my_cancelBlackList), param);

			// Reads "flag" directly rather than through getFlag; a response without it throws
			// JSONException and ends in the 889 branch.
			String flag = object.getString("flag");

			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				DataBase dataBase = Database.getInstance();

				// quotes are doubled so the uid cannot break out of the where clause
				List<Blacklist> rows = dataBase.findAllByWhere(Blacklist.class,
						"uid='" + String.valueOf(toUid).replace("'", "''") + "'");

				// For toUid "a'b" the where clause becomes uid='a''b'. Only the first matching row
				// is deleted, and finding no row still leads to 888.
				if (rows != null && rows.size() > 0) {
					Blacklist tmp = rows.get(0);
					dataBase.delete(tmp);
				}

				mHandler.sendEmptyMessage(888);

			}
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(889);
		}

		return null;

	}

}
