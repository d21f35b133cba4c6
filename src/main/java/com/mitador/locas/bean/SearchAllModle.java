/*
 * One search result that may or may not be a mall: the market flag tells the two apart, and the
 * other fields are raw strings with plain accessors.
 */
package com.mitador.locas.bean;

public class SearchAllModle {
	private String deisance;
	private String id;
	private String imageUrl;
	private String name;
	private String num;
	/**
	 * A primitive boolean, so a result for which setMarket is never called counts as not a mall.
	 */
	private boolean market;

	public String getDeisance() {
		return deisance;
	}

	public void setDeisance(String deisance) {
		this.deisance = deisance;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public boolean isMarket() {
		return market;
	}

	public void setMarket(boolean market) {
		this.market = market;
	}
}
