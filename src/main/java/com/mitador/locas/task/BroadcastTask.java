/*
 * doInBackground makes no request: it sends message 1000 at once, carrying a new empty SystemModle
 * list. getSystemByJson builds a SystemModle from the first element of a JSON array string.
 * sortMessageByLastChatTime orders chat messages newest first.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

import com.easemob.chat.EMMessage;
import com.mitador.locas.bean.SystemModle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastTask extends BaseAsyncTask<Void, Void, Void> {

	public BroadcastTask(Handler handler) {
		super(handler);
	}

	@Override
	protected Void doInBackground(Void... params) {
		List<SystemModle> list = new ArrayList<SystemModle>();
		Message message = Message.obtain();
		message.obj = list;
		message.what = 1000;
		mHandler.sendMessage(message);
		return null;
	}

	public SystemModle getSystemByJson(String json) {
		// Stays null and is returned as null when the string is not a JSON array, the array is
		// empty, or its first element is not an object; only index 0 is read.
		SystemModle sysMessage = null;
		try {
			JSONArray jsonArray = new JSONArray(json);
			JSONObject jsonObject = jsonArray.getJSONObject(0);
			sysMessage = new SystemModle();
			sysMessage.setContent(jsonObject.optString("content"));
			sysMessage.setType(jsonObject.optString("type"));
			sysMessage.setTitle(jsonObject.optString("title"));
			sysMessage.setSend_time(jsonObject.optString("send_time"));

			sysMessage.setImg_url(jsonObject.optString("image_url", ""));
			sysMessage.setJump_ling(jsonObject.optString("jump_ling", ""));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sysMessage;
	}

	/**
	 * 根据最后一条消息的时间排序
	 * 
	 * @param list
	 */
	private void sortMessageByLastChatTime(List<EMMessage> list) {
		Collections.sort(list, new Comparator<EMMessage>() {
			@Override
			public int compare(EMMessage c1, EMMessage c2) {
				// Times are compared rather than subtracted, so no long-to-int overflow occurs;
				// the larger time sorts first, e.g. times 100 and 200 end in the order 200, 100.
				if (c2.getMsgTime() == c1.getMsgTime()) {
					return 0;
				} else if (c2.getMsgTime() > c1.getMsgTime()) {
					return 1;
				} else {
					return -1;
				}
			}
		});
	}
}
