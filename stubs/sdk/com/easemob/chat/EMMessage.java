// Stand-in for the Easemob chat SDK's EMMessage: one chat message (type, sender, time, body, string attributes).
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public Direct direct;
	private final Type type;
	private String msgId = UUID.randomUUID().toString();
	private long msgTime = System.currentTimeMillis();
	/** Set by EMChatManager.sendMessage for messages made with createSendMessage. */
	String from;
	private Object body;
	/** Receiver's user name (setReceipt). */
	String to;
	private final Map<String, String> attributes = new HashMap<String, String>();
	/** A received message not read yet. */
	boolean unread;

	EMMessage(Type type, Direct direct, String from, Object body) {
		this.type = type;
		this.direct = direct;
		this.from = from;
		this.body = body;
		this.unread = direct == Direct.RECEIVE;
	}

	/** The receiver's copy of a sent message: same id, time, body and attributes, unread. */
	EMMessage(EMMessage sent) {
		this(sent.type, Direct.RECEIVE, sent.from, sent.body);
		msgId = sent.msgId;
		msgTime = sent.msgTime;
		to = sent.to;
		attributes.putAll(sent.attributes);
	}

	/** A new outgoing message; give it a receiver and a body, then pass it to EMChatManager.sendMessage. */
	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(type, Direct.SEND, null, null);
	}

	public void setReceipt(String username) {
		to = username;
	}

	public void addBody(TextMessageBody body) {
		this.body = body;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public Type getType() {
		return type;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	/** Sender's user name. */
	public String getFrom() {
		return from;
	}

	/** A TextMessageBody for TXT messages. */
	public Object getBody() {
		return body;
	}

	public String getStringAttribute(String key, String defaultValue) {
		String v = attributes.get(key);
		return v == null ? defaultValue : v;
	}
}
