/*
 * Carries a brand within a mall: a mall key (m_uid), the brand name and a store's id and name, all
 * strings with plain accessors, no validation, and null for anything unset.
 */
package com.mitador.locas.bean;

public class MarketBrand {
	private String m_uid;
	private String name;
	private String store_id;
	private String store_name;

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

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
}
