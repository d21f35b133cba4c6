/*
 * Holds one ad's id, image, link, name and open value as plain strings, stored exactly as set.
 */
package com.mitador.locas.bean;

public class HotAd {
	private String id;
	private String image;
	private String link;
	private String name;
	private String open;

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen(String open) {
		this.open = open;
	}
}
