/*
 * One branch row in a list: distance, name, store id and image, all strings. It uses the same
 * store_id and store_img names as Store but has distance instead of addr, and the two classes
 * share no common type.
 */
package com.mitador.locas.bean;

public class SubbranchList {
	private String distance;
	private String name;
	private String store_id;
	private String store_img;

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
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
