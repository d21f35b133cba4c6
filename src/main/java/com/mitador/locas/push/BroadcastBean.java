/*
 * Maps one row of the "broadcast" table through the framework's annotations. The int id is the key
 * column, and every other field is a String bound to the column of the same name, including the
 * mixed-case headImage and isRead. Rows are built through the setters and read back through the
 * getters.
 */
package com.mitador.locas.push;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;

/**
 * Personal notice (comment, collect, ...) kept in the JPush database.
 */
@Table(name = "broadcast")
public class BroadcastBean {

	/**
	 * Key of the local row, separate from msgid. Two rows can hold the same msgid unless callers
	 * check before inserting.
	 */
	@Id(column = "id")
	private int id;
	@Property(column = "msgid")
	private String msgid; // server id of the notice
	@Property(column = "uid")
	private String uid;
	@Property(column = "muid")
	private String muid;
	@Property(column = "nickname")
	private String nickname;
	@Property(column = "headImage")
	private String headImage;
	@Property(column = "content")
	private String content;
	/**
	 * Held as text. Callers parse it themselves before comparing or formatting times.
	 */
	@Property(column = "time")
	private String time;
	@Property(column = "thumbnail_url")
	private String thumbnail_url;
	/**
	 * Free text whose values are not checked here. Callers decide how each one is shown.
	 */
	@Property(column = "type")
	private String type;
	/**
	 * Links the notice to an article by its id, kept as a String like the other columns.
	 */
	@Property(column = "article_id")
	private String article_id;
	@Property(column = "isRead")
	private String isRead; // "1" unread, "0" read

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getMuid() {
		return muid;
	}

	public void setMuid(String muid) {
		this.muid = muid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
}
