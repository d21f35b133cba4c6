/*
 * Maps one row of the "inform" table. id is the key, and msgId, title, content, sendTime and
 * isRead are text columns. The field msgId is bound to the lower-case column msgid, so queries by
 * column must use that spelling. open is left out of the table, so a freshly built object starts
 * with it false.
 */
package com.mitador.locas.push;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Transient;
import com.dravoto.frame.database.annotate.Table;

/**
 * System notice kept in the JPush database.
 */
@Table(name = "inform")
public class InformBean {

	@Id(column = "id")
	private int id;
	@Property(column = "msgid")
	private String msgId; // server id of the notice
	@Property(column = "title")
	private String title;
	@Property(column = "content")
	private String content;
	@Property(column = "sendTime")
	private String sendTime;
	@Property(column = "isRead")
	private String isRead; // "1" unread, "0" read
	@Transient
	private boolean open; // expanded in the list; not stored

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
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

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}
}
