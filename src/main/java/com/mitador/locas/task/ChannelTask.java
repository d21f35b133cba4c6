/*
 * Fetches the publish channel list for a merchant id and posts it on EventBus as a List<Channel>,
 * not through the handler. On the success flag, each element of the "data" array becomes one
 * Channel, in array order. For any other flag or an exception, an empty list is posted instead, so
 * subscribers get a list whether the request succeeds or fails.
 */
package com.mitador.locas.task;

import android.os.Handler;

import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.Channel;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.config.JsonConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelTask extends BaseAsyncTask<String, Void, Void> {

	public ChannelTask(Handler mHandler) {
		super(mHandler);

	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			JSONObject param = Info.getParam();
			param.put("m_uid", params[0]);
			param.put("code", "");

			HttpUtil http = new HttpUtil();
			JSONObject result = http.post("http://api.shopapp.example:9000"+AppContext.resources().getString(
					R.string.url_app_publish_channel), param);

			String flag = getFlag(result);
			if (JsonConfig.JSON_FLAG_SUCCESS.equals(flag)) {
				JSONArray data = result.getJSONArray("data");
				List<Channel> channels = new ArrayList<Channel>();
				boolean has = data != null;
				has &= data.length() > 0;
				if (has) {
					for (int i = 0; i < data.length(); i++) {
						JSONObject obj = data.getJSONObject(i);
						Channel channel = new Channel();
						// getString throws if any of these five keys is missing. That abandons the
						// whole list, and the empty list is posted below instead.
						String id = obj.getString("id");
						String link = obj.getString("link");
						String sort = obj.getString("sort");
						String type = obj.getString("type");
						String name = obj.getString("name");

						channel.setCid(id);
						channel.setLink(link);
						channel.setSort(sort);
						channel.setType(type);
						channel.setName(name);
						
						channels.add(channel);
					}
				}
				EventBus.getDefault().post(channels);
				// Returning here skips the empty-list post below, so a normal successful run posts
				// only the parsed list.
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		EventBus.getDefault().post(new ArrayList<Channel>());
		return null;
	}
}
