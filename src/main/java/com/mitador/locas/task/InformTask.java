/*
 * Builds the list of system notices from the local chat conversation with AppContext.SER_NUM.
 * doInBackground reads all messages of that conversation and sorts them newest first. It parses
 * each text body through getSystemByJson and tags each result with its message id. When it
 * completes it sends message 1000 with the list, which may be empty, straight from the background
 * thread, so no onPostExecute is needed.
 */
package com.mitador.locas.task;

import android.os.Handler;
import android.os.Message;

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

/**
 * 获取系统通知
 */
public class InformTask extends BaseAsyncTask<Void, Void, Void> {

	public InformTask(Handler mHandler) {
		super(mHandler);

	}

	@Override
	protected Void doInBackground(Void... params) {
		List<Inform> informs = new ArrayList<Inform>();
		EMConversation conversation = EMChatManager.getInstance().getConversation(AppContext.SER_NUM);
		List<EMMessage> informMsg = conversation.getAllMessages();
		
		if(informMsg != null & informMsg.size()> 0){
			
			sortMessageByLastChatTime(informMsg);
			
			for(EMMessage message : informMsg){
				TextMessageBody body = (TextMessageBody) message.getBody();
				// The body text is the JSON payload that getSystemByJson expects, an array whose
				// first element holds the notice.
				String jsonString = body.getMessage();
				Inform inform = getSystemByJson(jsonString);
				
				// Bodies that are not a parsable JSON array yield null and are skipped, so the
				// list can be shorter than the conversation.
				if(inform != null){
					inform.setMsgid(message.getMsgId());
					informs.add(inform);
				}
				
			}
		}
		
		Message message = Message.obtain();
		message.obj = informs;
		message.what = 1000;
		mHandler.sendMessage(message);
		
		return null;
	}
	
	
	/**
	 * Only the first object of the array is read. Each field uses optString, so missing keys
	 * become empty strings. Only a non-array body or an empty array, where getJSONObject(0)
	 * throws, returns null.
	 */
	public Inform getSystemByJson(String json) {
		Inform inform = null;

		try {

			JSONArray array = new JSONArray(json);
			JSONObject jsonObject= array.getJSONObject(0);

			inform = new Inform();
			inform.setUid(jsonObject.optString("uid"));
			inform.setArticle_id(jsonObject.optString("article_id"));
			inform.setContent(jsonObject.optString("content"));
			inform.setHeadImage(jsonObject.optString("head_img_url"));
			inform.setNickname(jsonObject.optString("nickname"));
			inform.setTime(jsonObject.optString("time"));
			inform.setType(jsonObject.optString("type"));
			inform.setThumbnail_url(jsonObject.optString("thumbnail_url"));
		} catch (JSONException e) {
			e.printStackTrace();
			inform = null;
		}
		return inform;
	}
	
	/**
	 * 根据消息的时间排序（新的在前）
	 * 
	 * @param messages
	 */
	private void sortMessageByLastChatTime(List<EMMessage> messages) {
		Collections.sort(messages, new Comparator<EMMessage>() {

			@Override
			public int compare(final EMMessage m1, final EMMessage m2) {
				// Orders by descending time, e.g. times 200 and 100 put 200 first; comparing
				// rather than subtracting the long times keeps the result within int.
				return m2.getMsgTime() == m1.getMsgTime() ? 0 : m2.getMsgTime() > m1.getMsgTime() ? 1 : -1;
			}
		});
	}
}
