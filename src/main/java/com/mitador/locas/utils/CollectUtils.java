/*
 * Deletes chat messages from the system-notice conversation whose JSON payload refers to a given
 * article. clearFind loads every message of the conversation identified by AppContext.SER_NUM. It
 * parses each text body with getSystemByJson into an Inform carrying the message id, then removes
 * each message whose article_id matches.
 */
package com.mitador.locas.utils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.mitador.locas.AppContext;
import com.mitador.locas.bean.Inform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectUtils {
	public void clearFind(String id) {
		List<Inform> infoList = new ArrayList<Inform>();
		// 获取系统消息会话
		EMConversation conversation = EMChatManager.getInstance().getConversation(AppContext.SER_NUM);

		List<EMMessage> messageList = conversation.getAllMessages();
		if (messageList != null & messageList.size() > 0) {

			sortMessageByLastChatTime(messageList);

			for (EMMessage eMMessage : messageList) {
				// Casts every body to TextMessageBody, so a message with another body type throws
				// ClassCastException out of clearFind.
				String str = ((TextMessageBody) eMMessage.getBody()).getMessage();
				Inform infor = getSystemByJson(str);
				// Bodies that do not parse are skipped and are never removed.
				if (infor != null) {

					infor.setMsgid(eMMessage.getMsgId());

					infoList.add(infor);
				}
			}
		}

		// Matching uses the parsed article_id, and every match is removed, not just the first.
		for (int i = 0; i < infoList.size(); i++) {
			// 判断出即将删除的信息体
			// 如果消息的文章id与要删除的id匹配，则删除该消息
			if (id.equals(infoList.get(i).getArticle_id())) {
				conversation.removeMessage(infoList.get(i).getMsgid());
			}
		}
	}

	public Inform getSystemByJson(String json) {
		Inform baseInfo = null;
		try {
			// Only the first object of the payload array is read; an empty array or non-array text
			// throws JSONException, leaving the result null. Missing keys become empty strings
			// through optString.
			JSONArray usArray = new JSONArray(json);
			JSONObject child;

			child = usArray.getJSONObject(0);

			baseInfo = new Inform();
			baseInfo.setUid(child.optString("uid"));
			baseInfo.setArticle_id(child.optString("article_id"));
			baseInfo.setContent(child.optString("content"));
			baseInfo.setHeadImage(child.optString("head_img_url"));
			baseInfo.setNickname(child.optString("nickname"));
			baseInfo.setTime(child.optString("time"));
			baseInfo.setType(child.optString("type"));
			baseInfo.setThumbnail_url(child.optString("thumbnail_url"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return baseInfo;
	}

	private void sortMessageByLastChatTime(List<EMMessage> messageList) {
		Collections.sort(messageList, new Comparator<EMMessage>() {

			@Override
			public int compare(EMMessage c1, EMMessage c2) {
				// Orders newest first: a later msgTime on c2 returns 1, placing c2 ahead of c1.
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
