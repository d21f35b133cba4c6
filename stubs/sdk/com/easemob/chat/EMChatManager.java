// Stand-in for the Easemob chat SDK's EMChatManager (a chat server client): an in-process store of every user's conversations; no server.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	/** Conversations of each user of this process: owner's user name -> other party's user name -> conversation. */
	private final Map<String, Hashtable<String, EMConversation>> store = new HashMap<String, Hashtable<String, EMConversation>>();
	/** Messages that arrived for each user while they were away, delivered at their next login. */
	private final Map<String, List<EMMessage>> arrived = new HashMap<String, List<EMMessage>>();
	private String currentUser = "";
	private String currentNick;
	/** Set by EMChat.init; sends the new-message broadcasts. */
	Context context;

	public static EMChatManager getInstance() {
		return instance;
	}

	/**
	 * Any non-empty user name logs in (there is no account server); the callback runs on the calling thread. Then each
	 * message that arrived while the user was away is delivered as a new-message broadcast.
	 */
	public void login(String username, String password, EMCallBack callBack) {
		if (username == null || username.length() == 0) {
			callBack.onError(-1, "empty user name");
			return;
		}
		List<EMMessage> offline;
		synchronized (this) {
			currentUser = username;
			currentNick = null;
			offline = arrived.remove(username);
		}
		callBack.onSuccess();
		if (offline != null && context != null) {
			for (EMMessage m : offline) {
				context.sendBroadcast(new Intent(getNewMessageBroadcastAction()).putExtra("msgid", m.getMsgId()).putExtra("from", m.getFrom()));
			}
		}
	}

	/** Ends the session (the conversations stay in the store); callBack may be null. */
	public void logout(EMCallBack callBack) {
		synchronized (this) {
			currentUser = "";
			currentNick = null;
		}
		if (callBack != null) callBack.onSuccess();
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser.length() == 0) return false;
		currentNick = nick;
		return true;
	}

	/** Conversations are kept in memory, so they are always loaded. */
	public void loadAllConversations() {
	}

	/** A copy of the logged-in user's conversations, by the other party's user name. */
	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		return new Hashtable<String, EMConversation>(mine());
	}

	/** The logged-in user's conversation with username, made empty if there is none yet. */
	public synchronized EMConversation getConversation(String username) {
		Hashtable<String, EMConversation> convs = mine();
		EMConversation c = convs.get(username);
		if (c == null) {
			c = new EMConversation(username);
			convs.put(username, c);
		}
		return c;
	}

	/**
	 * Delivers at once: the message goes into the sender's conversation (read) and a copy into the
	 * receiver's conversation with the sender (unread), which the receiver's next login reports. The callback runs on
	 * the calling thread.
	 */
	public void sendMessage(EMMessage message, EMCallBack callBack) {
		boolean sent = false;
		synchronized (this) {
			if (currentUser.length() > 0 && message.to != null && message.to.length() > 0) {
				message.from = currentUser;
				getConversation(message.to).addMessage(message);
				EMConversation theirs = of(message.to).get(currentUser);
				if (theirs == null) {
					theirs = new EMConversation(currentUser);
					of(message.to).put(currentUser, theirs);
				}
				EMMessage copy = new EMMessage(message);
				theirs.addMessage(copy);
				if (!message.to.equals(currentUser)) {
					if (!arrived.containsKey(message.to)) arrived.put(message.to, new ArrayList<EMMessage>());
					arrived.get(message.to).add(copy);
				}
				sent = true;
			}
		}
		if (sent) {
			callBack.onSuccess();
		} else {
			callBack.onError(-1, "not logged in or no receiver");
		}
	}

	/** Drops the messages of the conversation with username. */
	public synchronized void clearConversation(String username) {
		EMConversation c = mine().get(username);
		if (c != null) c.clear();
	}

	/** The message with that id in the logged-in user's conversations, or null. */
	public synchronized EMMessage getMessage(String msgId) {
		for (EMConversation c : mine().values()) {
			EMMessage m = c.find(msgId);
			if (m != null) return m;
		}
		return null;
	}

	/** Action of the broadcast sent for a new message (extras "from" and "msgid"). */
	public String getNewMessageBroadcastAction() {
		return "com.easemob.chat.NEW_MESSAGE";
	}

	private Hashtable<String, EMConversation> mine() {
		return of(currentUser);
	}

	/** The conversations of user owner. */
	private Hashtable<String, EMConversation> of(String owner) {
		Hashtable<String, EMConversation> convs = store.get(owner);
		if (convs == null) {
			convs = new Hashtable<String, EMConversation>();
			store.put(owner, convs);
		}
		return convs;
	}
}
