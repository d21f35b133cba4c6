/*
 * Selection entry that stands for either a brand or a mraket, as marked by the nested Type enum;
 * cover image, distance, names, ids and address are plain strings.
 */
package com.mitador.locas.bean;

public class Select {
	private String coverImage;
	private String distance;
	private String headName;
	private String muid;
	private String name;
	private String sid;
	private String address;
	/**
	 * collect is a primitive boolean and stays false until setCollect is called.
	 */
	private boolean collect;
	/**
	 * type stays null until setType is called, so code that switches on it must handle null, since
	 * a switch on a null enum throws NullPointerException.
	 */
	private Type type;

	public String getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getHeadName() {
		return headName;
	}

	public void setHeadName(String headName) {
		this.headName = headName;
	}

	public String getMuid() {
		return muid;
	}

	public void setMuid(String muid) {
		this.muid = muid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * Constant names are used as written; renaming brand or mraket changes their name() values and
	 * breaks any code that matches on those strings.
	 */
	public enum Type {
		brand, mraket
	}
}
