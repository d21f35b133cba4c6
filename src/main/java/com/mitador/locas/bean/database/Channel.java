/*
 * Holds a channel's cid, link, name, sort and type as strings set through setters; unlike the
 * annotated classes in this package it carries no table mapping annotations.
 */
package com.mitador.locas.bean.database;

public class Channel {
	private String cid;
	private String link;
	private String name;
	private String sort;
	private String type;

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setType(String type) {
		this.type = type;
	}
}
