/*
 * Holds another kind of collected entry keyed by cid, with image url, m_uid, name, type, mName and
 * url as strings.
 */
package com.mitador.locas.bean.database;

public class CollectOther {
	private String cid;
	private String img_url;
	private String m_uid;
	private String name;
	/**
	 * type is free text; no set of values is enforced here.
	 */
	private String type;
	/**
	 * mName and name are separate fields with separate accessors, so setting one leaves the other
	 * unchanged.
	 */
	private String mName;
	private String url;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getM_uid() {
		return m_uid;
	}

	public void setM_uid(String m_uid) {
		this.m_uid = m_uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
