/*
 * Holds one friend entry: content, image, nickname, sex, status, uid and fid as strings, plus a
 * numeric type. type is the only int field, so it starts at 0 when never set, while the string
 * fields start null.
 */
package com.mitador.locas.bean.database;

public class Friend {
	private String content;
	private String img;
	private String nickname;
	private String sex;
	private String status;
	private int type;
	private String uid;
	/**
	 * fid and uid are separate strings; nothing here links or compares them.
	 */
	private String fid;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}
}
