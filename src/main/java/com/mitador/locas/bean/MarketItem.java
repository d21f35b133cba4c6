/*
 * The class has no setters, so name, image and type fixed by the constructor can only change by
 * building a new instance.
 */
package com.mitador.locas.bean;

/**
 * 商场主页的功能格子: 名称, 图标uri, 类型(点击时按类型分发)
 */
public class MarketItem {
	private String name;
	private String image;
	private int type;

	public MarketItem(String name, String image, int type) {
		this.name = name;
		this.image = image;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public int getType() {
		return type;
	}
}
