/*
 * Holds a collected item: cube id, image url, names, an overdue marker, a validity window and a
 * url, all as strings. Nothing here compares valid_start, valid_end or overdue, so whether an item
 * has expired is decided by the code that sets or reads these values.
 */
package com.mitador.locas.bean.database;

public class Collect {
	private String cube_id;
	private String img_url;
	private String m_name;
	private String name;
	/**
	 * overdue is a string, not a boolean, so readers compare its text rather than test it
	 * directly.
	 */
	private String overdue;
	private String valid_end;
	private String valid_start;
	private String url;

	public String getCube_id() {
		return cube_id;
	}

	public void setCube_id(String cube_id) {
		this.cube_id = cube_id;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getM_name() {
		return m_name;
	}

	public void setM_name(String m_name) {
		this.m_name = m_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOverdue() {
		return overdue;
	}

	public void setOverdue(String overdue) {
		this.overdue = overdue;
	}

	public String getValid_end() {
		return valid_end;
	}

	public void setValid_end(String valid_end) {
		this.valid_end = valid_end;
	}

	public String getValid_start() {
		return valid_start;
	}

	public void setValid_start(String valid_start) {
		this.valid_start = valid_start;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
