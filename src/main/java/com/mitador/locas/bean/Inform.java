/*
 * Holds one notice as plain strings: its article id and msgid, the content, a head image, nickname
 * and uid, a thumbnail url, a time and a type. Values are stored exactly as given, and an absent
 * one stays null.
 */
package com.mitador.locas.bean;

public class Inform {
	private String article_id;
	private String msgid;
	private String content;
	private String headImage;
	private String nickname;
	private String thumbnail_url;
	private String time;
	private String type;
	private String uid;

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
