/*
 * List-row model for a mall, filled either field by field through setters or in one step from a
 * local Market row through getMarket. All fields are strings and nothing is parsed or checked.
 * getMarket copies six values across and leaves every other field null, so a row built that way
 * has no distance, collect flag or count until a caller sets them.
 */
package com.mitador.locas.bean;

import com.mitador.locas.bean.database.Market;

public class MarketList {
	private String address;
	private String distance;
	private String image;
	private String isCollect;
	private String map;
	private String name;
	private String store;
	private String wifi;
	private String mUid;
	private String count;
	private String focus;
	private String gateway;
	private String ssid;
	private String mId;

	/**
	 * 由本地商场表的一行生成列表项, 用于显示已定位的商场. 按钮标记表中没有, 保持null(即显示).
	 */
	public static MarketList getMarket(Market market) {
		// A null row yields null rather than an empty item, so callers of getMarket must
		// null-check the result.
		if (market == null) {
			return null;
		}
		MarketList list = new MarketList();
		// Names differ between the two classes: uid becomes mUid, url becomes image, addess
		// becomes address and map_wifi_focus becomes focus; renaming a field on either side means
		// updating this mapping.
		list.setmUid(market.getUid());
		list.setName(market.getName());
		list.setSsid(market.getSsid());
		list.setImage(market.getUrl());
		list.setAddress(market.getAddess());
		list.setFocus(market.getMap_wifi_focus());
		return list;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getMap() {
		return map;
	}

	public void setMap(String map) {
		this.map = map;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public String getWifi() {
		return wifi;
	}

	public void setWifi(String wifi) {
		this.wifi = wifi;
	}

	public String getmUid() {
		return mUid;
	}

	public void setmUid(String mUid) {
		this.mUid = mUid;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setFocus(String focus) {
		this.focus = focus;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}
}
