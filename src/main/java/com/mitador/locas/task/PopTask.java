/*
 * Refreshes the locally stored shortcut entries and reports nothing back. It posts m_uid from
 * params[0] with an empty code. On a success flag it builds a Pop for each element of "data",
 * deletes every Pop already stored, and saves the new ones. All entries are built before anything
 * is deleted, so a failed request or a bad reply leaves the stored entries untouched.
 */
package com.mitador.locas.task;

import android.os.AsyncTask;

import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Pop;
import com.mitador.locas.utils.Database;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PopTask extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject jsonObject = Info.getParam();
			jsonObject.put("m_uid", params[0]);
			jsonObject.put("code", "");
			HttpUtil httpUtil = new HttpUtil();
			jsonObject = httpUtil.post("http://api.example:9000" + AppContext.resources().getString(R.string.url_app_install_shortcut), jsonObject);
			L.e("param", jsonObject.toString());
			// The flag is read with getString directly, so a reply without "flag" throws and ends
			// the task.
			String flag = jsonObject.getString("flag");

			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				DataBase dataBase = Database.getInstance();
				JSONArray array = jsonObject.getJSONArray("data");
				List<Pop> list = new ArrayList<Pop>();
				// An empty "data" array still reaches the delete step, which clears the stored
				// entries and saves an empty list.
				for (int j = 0; j < array.length(); j++) {
					JSONObject object = array.getJSONObject(j);
					Pop pop = new Pop();
					pop.setPopId("" + object.getString("id"));
					pop.setName("" + object.getString("name"));
					pop.setType("" + object.getString("type"));
					pop.setLink("" + object.getString("link"));
					pop.setSort("" + object.getString("sort"));
					pop.setIcon_url(object.getString("icon_url"));
					list.add(pop);
				}
				// Old rows are removed only after the new list has been fully parsed, so a
				// malformed element never empties the table.
				List<Pop> old = dataBase.findAll(Pop.class);
				if (old != null && (old.size() > 0)) {
					for (Pop pop : old) {
						dataBase.delete(pop);
					}
				}
				dataBase.save(list);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
