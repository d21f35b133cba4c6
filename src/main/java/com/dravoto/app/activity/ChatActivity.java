package com.dravoto.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.HXUser;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat conversation with the user in the "userId" extra (an Easemob user name): the messages,
 * oldest first, and a text field to send more. Opening or resuming marks the conversation read.
 */
public class ChatActivity extends XHBaseActivity {

	private String userId;
	private String userName;
	private EMConversation conversation;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private ArrayAdapter<EMMessage> adapter;
	private EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		userId = getIntent().getStringExtra("userId");
		// HXUser keeps the names stored from profiles and received messages.
		userName = HXUser.getUser(userId).getName();
		if (userName == null || userName.length() == 0) {
			userName = userId;
		}
		((TextView) findViewById(R.id.chat_title)).setText(userName);
		conversation = EMChatManager.getInstance().getConversation(userId);
		input = (EditText) findViewById(R.id.chat_input);

		adapter = new ArrayAdapter<EMMessage>(this, android.R.layout.simple_list_item_1, messages) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) super.getView(position, convertView, parent);
				EMMessage m = getItem(position);
				boolean mine = m.direct == EMMessage.Direct.SEND;
				Object body = m.getBody();
				String text = body instanceof TextMessageBody ? ((TextMessageBody) body).getMessage() : "";
				// Mine on the right, theirs on the left under their name.
				tv.setText(mine ? text : userName + ": " + text);
				tv.setGravity(mine ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.LEFT | Gravity.CENTER_VERTICAL);
				return tv;
			}
		};
		((ListView) findViewById(R.id.chat_list)).setAdapter(adapter);

		findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(input.getText().toString().trim());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	/** A message from the partner shows at once. */
	@Override
	protected void notifyNewMessage(EMMessage message) {
		if (userId.equals(message.getFrom())) {
			refresh();
		}
	}

	private void refresh() {
		conversation.markAllMessagesAsRead();
		messages.clear();
		messages.addAll(conversation.getAllMessages());
		adapter.notifyDataSetChanged();
	}

	private void send(String text) {
		if (text.length() == 0) {
			return;
		}
		final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setReceipt(userId);
		message.addBody(new TextMessageBody(text));
		// The receiver stores the sender's name, avatar and uid from these (HXUser.setUserByMessage).
		message.setAttribute("user_url", AppContext.user.getHead_img_url());
		message.setAttribute("user_name", AppContext.user.getNickname());
		message.setAttribute("user_id", AppContext.user.getUid());
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				input.setText("");
				refresh();
				// Lets the conversation list (LetterListFragment) and the unread labels update.
				Intent intent = new Intent(EMChatManager.getInstance().getNewMessageBroadcastAction());
				intent.putExtra("from", message.getFrom());
				intent.putExtra("msgid", message.getMsgId());
				sendBroadcast(intent);
			}

			@Override
			public void onError(int code, String msg) {
				Toast.makeText(ChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}
}
