// Stand-in for the Easemob chat SDK's EMConversation: one user's messages with another user, oldest first.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EMConversation {
	private final String userName;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String userName) {
		this.userName = userName;
	}

	/** The other party's user name. */
	public String getUserName() {
		return userName;
	}

	/** A copy, oldest first: callers sort it in place. */
	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public synchronized int getUnreadMsgCount() {
		int n = 0;
		for (EMMessage m : messages) {
			if (m.unread) n++;
		}
		return n;
	}

	public synchronized void markAllMessagesAsRead() {
		for (EMMessage m : messages) {
			m.unread = false;
		}
	}

	synchronized void addMessage(EMMessage m) {
		messages.add(m);
	}

	public synchronized void removeMessage(String msgId) {
		for (Iterator<EMMessage> it = messages.iterator(); it.hasNext();) {
			if (it.next().getMsgId().equals(msgId)) it.remove();
		}
	}

	synchronized EMMessage find(String msgId) {
		for (EMMessage m : messages) {
			if (m.getMsgId().equals(msgId)) return m;
		}
		return null;
	}

	synchronized void clear() {
		messages.clear();
	}
}
