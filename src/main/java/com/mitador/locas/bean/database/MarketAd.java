/*
 * Holds one ad's image, link, name and aid as strings through plain accessors, with no table
 * mapping annotations.
 */
package com.mitador.locas.bean.database;

public class MarketAd {
	private String image;
	private String link;
	private String name;
	private String aid;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}
}
