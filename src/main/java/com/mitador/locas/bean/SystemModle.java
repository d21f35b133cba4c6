/*
 * Turns the chat messages of one broadcast conversation into a list of message models, newest
 * first. getSystem fetches every message of the AppContext.BROAD_NUM conversation, sorts them by
 * time, reads each text body as JSON through getSystemByJson and attaches the chat message id.
 * Messages whose JSON cannot be parsed are skipped rather than stopping the list.
 */
package com.mitador.locas.bean;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.mitador.locas.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemModle {
	private String type;
	private String title;
	private String content;
	private String send_time;
	private String img_url;
	private String jump_ling;
	private String msgId;

	public SystemModle() {
		super();
	}

	public SystemModle(String type, String title, String content,
			String send_time, String img_url, String jump_ling, String msgId) {
		super();
		this.type = type;
		this.title = title;
		this.content = content;
		this.send_time = send_time;
		this.img_url = img_url;
		this.jump_ling = jump_ling;
		this.msgId = msgId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSend_time() {
		return send_time;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getJump_ling() {
		return jump_ling;
	}

	public void setJump_ling(String jump_ling) {
		this.jump_ling = jump_ling;
	}

	/**
	 * 得到系统类型的消息，然后返回listmodle集合
	 * 
	 * @return
	 */
	public static List<SystemModle> getSystem() {
		List<SystemModle> systems = new ArrayList<SystemModle>();
		// 获取系统消息账号的会话对象
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(AppContext.BROAD_NUM);
		List<EMMessage> messages = conversation.getAllMessages();

		// A null or empty message list yields an empty result, never null.
		boolean isExistMessage = messages != null && messages.size() > 0;
		
		if (isExistMessage) {
			// Sorting happens before conversion, so the result keeps newest-first order.
			sortMessageByLastChatTime(messages);
			for (EMMessage message : messages) {
				// 转string
				String jsonString = ((TextMessageBody) message.getBody())
						.getMessage();

				SystemModle system = getSystemByJson(jsonString);
				if (null != system) {
					// getSystemByJson leaves msgId empty; the id is filled here from the chat
					// message.
					system.setMsgId(message.getMsgId());
					systems.add(system);
				}
			}

		}
		return systems;
	}

	/**
	 * Expects a JSON array and reads only its first object; extra elements are ignored, and a
	 * plain object or an empty array throws JSONException and gives null.
	 */
	public static SystemModle getSystemByJson(String json) {
		JSONObject obj;
		SystemModle system = null;
		// img_url and jump_ling start empty so text messages keep "" for them.
		String type, title, content, send_time, img_url = "", jump_ling = "";
		try {

			obj = new JSONArray(json).getJSONObject(0);

			type = obj.optString("type");
			title = obj.optString("title");
			content = obj.optString("content");
			send_time = obj.optString("send_time");
			
			// Only non-text types read the image fields; e.g. type "text" leaves both empty even
			// if the JSON has them, and optString gives "" for missing keys.
			if (!"text".equals(type)) {
				img_url = obj.optString("image_url");
				jump_ling = obj.optString("jump_ling");
			}

			system = new SystemModle(type, title, content, send_time, img_url,
					jump_ling, "");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return system;

	}

	/**
	 * 按消息时间倒序排序
	 * 
	 * @param messages
	 */
	private static void sortMessageByLastChatTime(List<EMMessage> messages) {
		Collections.sort(messages, new Comparator<EMMessage>() {
			@Override
			public int compare(final EMMessage c1, final EMMessage c2) {
				if (c2.getMsgTime() == c1.getMsgTime())
					return 0;
				// Later time first: times 100 and 200 compare so that 200 comes before 100.
				return c2.getMsgTime() > c1.getMsgTime() ? 1 : -1;

			}

		});
	}

}
