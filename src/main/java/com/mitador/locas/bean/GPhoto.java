/*
 * Holds one photo with big and small image urls, an id and a type, plus two booleans, delete and
 * press. Both start false and change only through their setters. Because the flags are kept on the
 * item, they stay with it when list rows are reused.
 */
package com.mitador.locas.bean;

public class GPhoto {
	private String big_img;
	private String id;
	private String small_img;
	private String type;
	private boolean delete;
	private boolean press;

	public String getBig_img() {
		return big_img;
	}

	public void setBig_img(String big_img) {
		this.big_img = big_img;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSmall_img() {
		return small_img;
	}

	public void setSmall_img(String small_img) {
		this.small_img = small_img;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isDelete() {
		return delete;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}

	public boolean isPress() {
		return press;
	}

	public void setPress(boolean press) {
		this.press = press;
	}
}
