/*
 * Holds one comment as plain string fields: content, head image, id, nickname, time and uid, plus
 * my_comment, p_nick_name and pid. Values are stored as given with no parsing or defaults, so an
 * absent field stays null.
 */
package com.mitador.locas.bean;

public class Comment {
	private String content;
	private String headImage;
	private String id;
	private String my_comment;
	private String nickName;
	private String p_nick_name;
	/**
	 * Time is kept as the raw string, with no date parsing here.
	 */
	private String time;
	private String uid;
	private String pid;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMy_comment() {
		return my_comment;
	}

	public void setMy_comment(String my_comment) {
		this.my_comment = my_comment;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getP_nick_name() {
		return p_nick_name;
	}

	public void setP_nick_name(String p_nick_name) {
		this.p_nick_name = p_nick_name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
