package com.dravoto.app.utils;

import android.app.Activity;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class CommonUtils {

	/** The text of a text message; a bracketed word naming the kind of any other message. */
	public static String getMessageDigest(EMMessage message, Activity context) {
		switch (message.getType()) {
		case TXT:
			return ((TextMessageBody) message.getBody()).getMessage();
		case IMAGE:
			return "[图片]";
		case VOICE:
			return "[语音]";
		case VIDEO:
			return "[视频]";
		case LOCATION:
			return "[位置]";
		case FILE:
			return "[文件]";
		default:
			return "";
		}
	}
}
