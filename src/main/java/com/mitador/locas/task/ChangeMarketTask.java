/*
 * Posts a mall-collection change for the current user. When the server answers with flag "1" it
 * only logs. Any other flag clears the collect field on the first locally stored Market whose uid
 * equals the requested merchant id. No handler message is sent on any path, so the outcome is
 * visible only in the log.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;

import java.util.List;

import org.json.JSONObject;

public class ChangeMarketTask extends BaseAsyncTask<String, Void, Void> {

	public ChangeMarketTask(Handler mHandler) {
		super(mHandler);
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			// params[0] is the merchant id and params[1] the type. With fewer than two arguments
			// the code throws inside the try, and the error is only printed.
			String m_uid = params[0];
			JSONObject param = Info.getParam();
			param.put("uid", AppContext.user.getUid());
			param.put("m_uid", params[0]);
			param.put("type", params[1]);
			L.e("param", param.toString());
			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"
					+ AppContext.resources().getString(
							R.string.url_app_collection_mall), param);
			String flag = getFlag(result);
			if ("1".equals(flag)) {
				L.e(ChangeMarketTask.class.getSimpleName(), "成功");
			} else {
				// 本地更新
				L.e(ChangeMarketTask.class.getSimpleName(), "失败");

				DataBase dataBase = Database.getInstance();
				// single quotes are doubled so the id cannot break out of the literal
				List<Market> list = dataBase.findAllByWhere(Market.class,
						"uid='" + String.valueOf(m_uid).replace("'", "''") + "'");
				// A null or empty query result leaves local data unchanged. With several matches,
				// only the first one is cleared.
				boolean has = list != null;
				has = has && list.size() > 0;

				if (has) {
					Market market = list.get(0);
					market.setCollect("");
					dataBase.update(market);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
