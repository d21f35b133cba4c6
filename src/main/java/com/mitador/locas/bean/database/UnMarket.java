/*
 * Holds a mall entry with name, uid, address, collect flag, image, maid and sort, all as strings.
 * Unlike Market it has no table annotations and no coordinates, and the two types are unrelated,
 * so one cannot be passed where the other is expected.
 */
package com.mitador.locas.bean.database;

public class UnMarket {
	private String name;
	private String uid;
	private String address;
	private String collect;
	private String image;
	private String maid;
	private String sort;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMaid(String maid) {
		this.maid = maid;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
}
