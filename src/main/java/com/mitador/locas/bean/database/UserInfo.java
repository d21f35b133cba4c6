/*
 * Maps one row of the "userinfo" table for the framework that reads the @Table, @Id and @Property
 * annotations. The int id is the key column, and each other field is bound to the column of the
 * same name. The profile data (nickname, head and background images, photo wall, mall and store
 * names, sex, state, text and the id columns) is put in through the setters. Most of it is read
 * back through the matching getters.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;

@Table(name = "userinfo")
public class UserInfo {
	// 主键
	@Id(column = "id")
	private int id;
	/**
	 * Every column after the key is a String field. Numbers or flags stored in these columns reach
	 * callers as text, and callers have to parse them.
	 */
	@Property(column = "affective_state")
	private String affective_state;
	@Property(column = "content")
	private String content;
	@Property(column = "head_img")
	private String head_img;
	@Property(column = "head_img_background")
	private String head_img_background;
	@Property(column = "mall_name")
	private String mall_name;
	@Property(column = "nickname")
	private String nickname;
	@Property(column = "photo_wall_img_url")
	private String photo_wall_img_url;
	@Property(column = "reg_tag_name")
	private String reg_tag_name;
	@Property(column = "sex")
	private String sex;
	@Property(column = "store_name")
	private String store_name;
	/**
	 * user_id and uid are separate columns backed by separate fields. Setting one leaves the other
	 * as it was.
	 */
	@Property(column = "user_id")
	private String user_id;
	@Property(column = "user_type")
	private String user_type;
	@Property(column = "m_uid")
	private String m_uid;
	@Property(column = "nid")
	private String nid;
	@Property(column = "status")
	private String status;
	@Property(column = "store_id")
	private String store_id;
	@Property(column = "uid")
	private String uid;

	public String getAffective_state() {
		return affective_state;
	}

	public void setAffective_state(String affective_state) {
		this.affective_state = affective_state;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public String getHead_img_background() {
		return head_img_background;
	}

	public void setHead_img_background(String head_img_background) {
		this.head_img_background = head_img_background;
	}

	public String getMall_name() {
		return mall_name;
	}

	public void setMall_name(String mall_name) {
		this.mall_name = mall_name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhoto_wall_img_url() {
		return photo_wall_img_url;
	}

	public void setPhoto_wall_img_url(String photo_wall_img_url) {
		this.photo_wall_img_url = photo_wall_img_url;
	}

	public String getReg_tag_name() {
		return reg_tag_name;
	}

	public void setReg_tag_name(String reg_tag_name) {
		this.reg_tag_name = reg_tag_name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public void setM_uid(String m_uid) {
		this.m_uid = m_uid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
