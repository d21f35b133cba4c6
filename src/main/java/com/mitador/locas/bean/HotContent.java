/*
 * Holds one content entry: image, links, name, url, id, sort and type, all as strings. links and
 * url are separate fields, so filling one leaves the other null. sort is text, so any ordering by
 * it compares strings.
 */
package com.mitador.locas.bean;

public class HotContent {
	private String image;
	private String links;
	private String name;
	private String url;
	private String id;
	private String sort;
	private String type;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLinks() {
		return links;
	}

	public void setLinks(String links) {
		this.links = links;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setType(String type) {
		this.type = type;
	}
}
