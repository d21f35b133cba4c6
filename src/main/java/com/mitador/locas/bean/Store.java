/*
 * Basic store record with address, name, id and image, held as strings with plain getters and
 * setters; nothing validates them and unset fields read back as null.
 */
package com.mitador.locas.bean;

public class Store {
	private String addr;
	private String name;
	private String store_id;
	private String store_img;

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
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

	public String getStore_img() {
		return store_img;
	}

	public void setStore_img(String store_img) {
		this.store_img = store_img;
	}
}
