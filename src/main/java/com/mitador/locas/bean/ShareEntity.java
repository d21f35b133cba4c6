/*
 * Holds the parts of a share and can build one from a JSON object string, returning null when
 * parsing fails.
 */
package com.mitador.locas.bean;

import org.json.JSONObject;

/**
 * 分享的entity
 */
public class ShareEntity {
	private String type;
	private String title;
	private String content;
	private String img;
	private String link;
	private String plat;

	/**
	 * Key names for the five JSON fields; the parser below uses matching literals, and plat has no
	 * key.
	 */
	public static final String TYPE = "type";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String IMG = "img";
	public static final String LINK = "link";

	public ShareEntity() {

	}

	public ShareEntity(String type, String title, String content, String img,
			String link, String plat) {
		this.type = type;
		this.title = title;
		this.content = content;
		this.img = img;
		this.link = link;
		this.plat = plat;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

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

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getPlat() {
		return plat;
	}

	public void setPlat(String plat) {
		this.plat = plat;
	}

	/**
	 * Reads five required string keys with getString, which throws if one is missing; any
	 * exception is printed and turns the result into null.
	 */
	public static ShareEntity getShareEntityByJsonString(String json) {
		ShareEntity entity = null;
		try {
			entity = new ShareEntity();
			JSONObject object = new JSONObject(json);
			entity.type = object.getString("type");
			entity.title = object.getString("title");
			entity.content = object.getString("content");
			entity.img = object.getString("img");
			entity.link = object.getString("link");
			// plat is never taken from the JSON; it is always set to an empty string.
			entity.plat = "";
		} catch (Exception e) {
			e.printStackTrace();
			// Drops the partly filled object so callers see only null on failure.
			entity = null;
		}
		return entity;
	}
}
