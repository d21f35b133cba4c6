/*
 * Entity for the blacklist table: the annotations name the table and map each field to the column
 * given in its annotation, with id marked as the key column. The other five columns hold strings
 * that are set through plain setters with no checks.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;

@Table(name = "blacklist")
public class Blacklist {
	// 主键
	@Id(column = "id")
	private int id;
	@Property(column = "headImg")
	private String headImg;
	@Property(column = "nickname")
	private String nickname;
	@Property(column = "sex")
	private String sex;
	@Property(column = "uid")
	private String uid;
	@Property(column = "bid")
	private String bid;

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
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

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}
}
