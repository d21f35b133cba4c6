/*
 * One user comment with its text, author head image and nickname, record time, score and ids, plus
 * p_nick_name and pid, all kept as strings. Only plain accessors exist, so score and record_time
 * are never parsed here and callers must convert them.
 */
package com.mitador.locas.bean;

public class UserComment {
	private String comment_content;
	private String head_img_url;
	private String id;
	/**
	 * my_comment is a string, not a boolean, so callers compare its text rather than test it
	 * directly.
	 */
	private String my_comment;
	private String nick_name;
	private String record_time;
	/**
	 * score passes through unchanged, so a null or non-numeric value reaches whatever code reads
	 * it.
	 */
	private String score;
	private String uid;
	private String p_nick_name;
	private String pid;

	public String getComment_content() {
		return comment_content;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public String getHead_img_url() {
		return head_img_url;
	}

	public void setHead_img_url(String head_img_url) {
		this.head_img_url = head_img_url;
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

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getRecord_time() {
		return record_time;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setP_nick_name(String p_nick_name) {
		this.p_nick_name = p_nick_name;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
