/*
 * Entity for the user table: head_img_url, nickname, uid, use_type, userId and sex map to
 * same-named string columns and id is the key column.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;

@Table(name = "user")
public class User {
	// 主键
	@Id(column = "id")
	private int id;
	@Property(column = "head_img_url")
	private String head_img_url;
	@Property(column = "nickname")
	private String nickname;
	/**
	 * uid and userId are two separate columns with separate accessors, so setting one never
	 * changes the other.
	 */
	@Property(column = "uid")
	private String uid;
	/**
	 * use_type is free text; no set of allowed values is enforced here.
	 */
	@Property(column = "use_type")
	private String use_type;
	@Property(column = "userId")
	private String userId;
	@Property(column = "sex")
	private String sex;

	public void setId(int id) {
		this.id = id;
	}

	public String getHead_img_url() {
		return head_img_url;
	}

	public void setHead_img_url(String head_img_url) {
		this.head_img_url = head_img_url;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUse_type() {
		return use_type;
	}

	public void setUse_type(String use_type) {
		this.use_type = use_type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
