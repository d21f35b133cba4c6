/*
 * Holds header data for one mall entry: article count, cover image, distance, muid, name and
 * address, all stored as strings without any parsing.
 */
package com.mitador.locas.bean;

public class MarketFindHead {
	/**
	 * articleCount is a string, so it must be converted before arithmetic and reads null when
	 * unset.
	 */
	private String articleCount;
	private String coverImage;
	/**
	 * distance is kept exactly as given; any unit or formatting comes from whoever sets it.
	 */
	private String distance;
	private String muid;
	private String name;
	private String address;

	public String getArticleCount() {
		return articleCount;
	}

	public void setArticleCount(String articleCount) {
		this.articleCount = articleCount;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getMuid() {
		return muid;
	}

	public void setMuid(String muid) {
		this.muid = muid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
