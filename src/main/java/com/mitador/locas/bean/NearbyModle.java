/*
 * Describes one nearby person: distance, head image, nickname, sex, sign, status, time and uid,
 * each a raw string with a matching getter and setter. Nothing is parsed, so distance and time
 * keep whatever format the source gave, and any unset field reads back as null.
 */
package com.mitador.locas.bean;

public class NearbyModle {
	private String distance;
	private String head_img;
	private String nickname;
	private String sex;
	private String sign;
	/**
	 * status is free text here; no set of allowed values is enforced.
	 */
	private String status;
	private String time;
	private String uid;

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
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

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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
}
