/*
 * Plain holder for a user's profile text. It has the fields of UserInfo plus findCount, but no
 * table annotations and no key, so the framework does not map it to a table and it is filled only
 * through its setters. The user id field is named userid rather than user_id. Copying values
 * between this class and UserInfo therefore has to map that name by hand.
 */
package com.mitador.locas.bean.database;

public class UserInfoOther {
	private String affective_state;
	private String content;
	/**
	 * Held as a String like every field here. Parse it before counting or comparing it as a
	 * number.
	 */
	private String findCount;
	private String head_img;
	private String head_img_background;
	private String mall_name;
	private String nickname;
	private String photo_wall_img_url;
	private String reg_tag_name;
	private String sex;
	private String status;
	private String store_name;
	private String uid;
	private String user_type;
	/**
	 * Same meaning as UserInfo's user_id, but spelled without the underscore, so its accessors are
	 * getUserid and setUserid.
	 */
	private String userid;
	private String m_uid;
	private String nid;
	private String store_id;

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

	public String getFindCount() {
		return findCount;
	}

	public void setFindCount(String findCount) {
		this.findCount = findCount;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setM_uid(String m_uid) {
		this.m_uid = m_uid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
}
