/*
 * Asks the server to clear the current user's search history, sending an empty m_uid. Nothing is
 * reported back. The class has no constructor that takes a handler and returns null on every path.
 */
package com.mitador.locas.task;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class ClearHistory extends BaseAsyncTask<Void, Void, Void> {
	@Override
	protected Void doInBackground(Void... params) {
		// Any exception, including one from a null AppContext.user, is printed and swallowed.
		try {
			JSONObject json = Info.getParam();
			json.put("m_uid", "");
			json.put("uid", AppContext.user.getUid());
			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"
					+ AppContext.resources().getString(
							R.string.url_app_empty_search_history), json);
			String flag = getFlag(result);
			if ("flag".equals(flag)) {
				L.e("param", result.toString());

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
