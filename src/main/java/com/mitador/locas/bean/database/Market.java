/*
 * Entity for the market table, extending Letter, that stores a mall's name, uid, ssid, image url,
 * address, city id, gateway codes, collect flag, map_wifi_focus and five latitude and longitude
 * pairs, all as strings. distance is the one Double and the one transient field, so it is filled
 * by a caller rather than loaded with the row. MarketList.getMarket copies uid, name, ssid, url,
 * addess and map_wifi_focus from a row into a list item.
 */
package com.mitador.locas.bean.database;

import com.dravoto.frame.database.annotate.Id;
import com.dravoto.frame.database.annotate.Property;
import com.dravoto.frame.database.annotate.Table;
import com.dravoto.frame.database.annotate.Transient;
import com.mitador.locas.bean.Letter;

@Table(name = "market")
public class Market extends Letter {
	// 主键
	@Id(column = "id")
	private int id;
	@Property(column = "collect")
	private String collect;
	/**
	 * A boxed Double, so null means no distance has been computed; unboxing it to double while
	 * null throws NullPointerException.
	 */
	@Transient
	private Double distance;// 与当前位置的距离(米),不存库
	/**
	 * The latiude spelling is used for both the field and the column name, so any query or schema
	 * change must use it too; the unnumbered pair and pairs 1 to 4 are separate columns, giving
	 * five coordinate pairs per row.
	 */
	@Property(column = "latiude")
	private String latiude;
	@Property(column = "latiude1")
	private String latiude1;
	@Property(column = "latiude2")
	private String latiude2;
	@Property(column = "latiude3")
	private String latiude3;
	@Property(column = "latiude4")
	private String latiude4;
	/**
	 * Coordinates are stored as text and nothing here parses them, so a distance calculation must
	 * convert them first and handle null or non-numeric values.
	 */
	@Property(column = "longitude")
	private String longitude;
	@Property(column = "longitude1")
	private String longitude1;
	@Property(column = "longitude2")
	private String longitude2;
	@Property(column = "longitude3")
	private String longitude3;
	@Property(column = "longitude4")
	private String longitude4;
	@Property(column = "map_wifi_focus")
	private String map_wifi_focus;
	@Property(column = "name")
	private String name;
	@Property(column = "ssid")
	private String ssid;
	@Property(column = "uid")
	private String uid;
	@Property(column = "url")
	private String url;
	/**
	 * addess is also the column name, so getAddess and setAddess keep that spelling to match.
	 */
	@Property(column = "addess")
	private String addess;
	@Property(column = "cid")
	private String cid;// 城市id
	/**
	 * gatewayCodes is a single string column; nothing here splits it into separate codes.
	 */
	@Property(column = "gatewayCodes")
	private String gatewayCodes;
	@Property(column = "mid")
	private String mid;

	public String getCollect() {
		return collect;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public String getLatiude() {
		return latiude;
	}

	public void setLatiude(String latiude) {
		this.latiude = latiude;
	}

	public String getLatiude1() {
		return latiude1;
	}

	public void setLatiude1(String latiude1) {
		this.latiude1 = latiude1;
	}

	public String getLatiude2() {
		return latiude2;
	}

	public void setLatiude2(String latiude2) {
		this.latiude2 = latiude2;
	}

	public String getLatiude3() {
		return latiude3;
	}

	public void setLatiude3(String latiude3) {
		this.latiude3 = latiude3;
	}

	public String getLatiude4() {
		return latiude4;
	}

	public void setLatiude4(String latiude4) {
		this.latiude4 = latiude4;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLongitude1() {
		return longitude1;
	}

	public void setLongitude1(String longitude1) {
		this.longitude1 = longitude1;
	}

	public String getLongitude2() {
		return longitude2;
	}

	public void setLongitude2(String longitude2) {
		this.longitude2 = longitude2;
	}

	public String getLongitude3() {
		return longitude3;
	}

	public void setLongitude3(String longitude3) {
		this.longitude3 = longitude3;
	}

	public String getLongitude4() {
		return longitude4;
	}

	public void setLongitude4(String longitude4) {
		this.longitude4 = longitude4;
	}

	public String getMap_wifi_focus() {
		return map_wifi_focus;
	}

	public void setMap_wifi_focus(String map_wifi_focus) {
		this.map_wifi_focus = map_wifi_focus;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAddess() {
		return addess;
	}

	public void setAddess(String addess) {
		this.addess = addess;
	}

	/**
	 * setCity_id writes the cid field, which maps to the cid column, so the setter's name differs
	 * from both the field name and the column name.
	 */
	public void setCity_id(String city_id) {
		this.cid = city_id;
	}

	public void setGatewayCodes(String gatewayCodes) {
		this.gatewayCodes = gatewayCodes;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}
}
