/*
 * Adds validity dates and cube fields to the FavorModle fields. It fills the inherited img_url,
 * name, url and m_name through its own setters, since FavorModle has only getters. The
 * merchant_management_name accessors read and write m_name, so getM_name and
 * getMerchant_management_name return the same value.
 */
package com.mitador.locas.bean;

/** A discount channel item (FavorTask); FavorFragment shows the same items as FavorModle, the merchant as m_name. */
public class DiscountArray extends FavorModle {
	private String cube_id;
	private String valid_end;
	private String valid_start;
	private String cube_type;

	public String getCube_id() {
		return cube_id;
	}

	public void setCube_id(String cube_id) {
		this.cube_id = cube_id;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getMerchant_management_name() {
		return m_name;
	}

	public void setMerchant_management_name(String merchant_management_name) {
		this.m_name = merchant_management_name;
	}

	public void setName(String name) {
		this.name = name;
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

	public void setCube_type(String cube_type) {
		this.cube_type = cube_type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
