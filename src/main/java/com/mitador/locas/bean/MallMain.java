/*
 * Holds one mall's main-page data as plain fields: address, coordinates, counters and flags, all
 * kept as strings, plus two lists of nested DiscountArray and HotArray entries. Every member is a
 * plain getter or setter, so no field is checked, converted or defaulted, and anything never set
 * reads back as null. The two nested classes are non-static inner classes, so creating one with
 * new requires an enclosing MallMain instance, as in mall.new DiscountArray(). The lists are
 * stored and returned by reference, so changes made through a returned list show up in this
 * object.
 */
package com.mitador.locas.bean;

import java.util.List;

/**
 * All values are strings even where they look numeric or boolean, so callers parse or compare text
 * themselves.
 */
public class MallMain {
	private String address;
	/**
	 * commentCount and count are strings, so any arithmetic needs parsing first, and a null or
	 * non-numeric value passes through unchanged.
	 */
	private String commentCount;
	private String count;
	private String dicoverBtn;
	/**
	 * The setter keeps the list it is given without copying, and null is accepted, so code that
	 * iterates getDiscount_array must check for null first.
	 */
	private List<DiscountArray> discount_array;
	/**
	 * discount_flag is stored apart from discount_array, and nothing here ties the flag to whether
	 * the list is empty or null.
	 */
	private String discount_flag;
	private String friendBtn;
	/**
	 * hot_flag and hot_array are independent in the same way, so a flag can disagree with the list
	 * contents.
	 */
	private List<HotArray> hot_array;
	private String hot_flag;
	private String image;
	private String isCollect;
	/**
	 * latitude and longitude are text, and nothing here parses or range-checks them before use.
	 */
	private String latitude;
	private String longitude;
	private String m_uid;
	private String map;
	private String name;
	private String store;
	private String wifi;
	private String id;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getDicoverBtn() {
		return dicoverBtn;
	}

	public void setDicoverBtn(String dicoverBtn) {
		this.dicoverBtn = dicoverBtn;
	}

	public List<DiscountArray> getDiscount_array() {
		return discount_array;
	}

	public void setDiscount_array(List<DiscountArray> discount_array) {
		this.discount_array = discount_array;
	}

	public String getDiscount_flag() {
		return discount_flag;
	}

	public void setDiscount_flag(String discount_flag) {
		this.discount_flag = discount_flag;
	}

	public String getFriendBtn() {
		return friendBtn;
	}

	public void setFriendBtn(String friendBtn) {
		this.friendBtn = friendBtn;
	}

	public List<HotArray> getHot_array() {
		return hot_array;
	}

	public void setHot_array(List<HotArray> hot_array) {
		this.hot_array = hot_array;
	}

	public String getHot_flag() {
		return hot_flag;
	}

	public void setHot_flag(String hot_flag) {
		this.hot_flag = hot_flag;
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

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getM_uid() {
		return m_uid;
	}

	public void setM_uid(String m_uid) {
		this.m_uid = m_uid;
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

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * One entry of discount_array; as an inner class each instance keeps a reference to the
	 * MallMain that created it.
	 */
	public class DiscountArray {
		private String cube_id;
		private String img_url;
		private String merchant_management_name;
		private String name;
		private String valid_end;
		/**
		 * valid_start and valid_end are raw strings, and this class never compares them, so
		 * checking whether a discount is current is left to the caller.
		 */
		private String valid_start;
		private String ad_click_link;
		private String ad_monitor;
		private String ad_monitor_link;
		private String cube_type;
		private String link;
		private String sort;
		private String url;

		public String getCube_id() {
			return cube_id;
		}

		public void setCube_id(String cube_id) {
			this.cube_id = cube_id;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getMerchant_management_name() {
			return merchant_management_name;
		}

		public void setMerchant_management_name(String merchant_management_name) {
			this.merchant_management_name = merchant_management_name;
		}

		public String getName() {
			return name;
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

		public void setAd_click_link(String ad_click_link) {
			this.ad_click_link = ad_click_link;
		}

		public void setAd_monitor(String ad_monitor) {
			this.ad_monitor = ad_monitor;
		}

		public void setAd_monitor_link(String ad_monitor_link) {
			this.ad_monitor_link = ad_monitor_link;
		}

		public void setCube_type(String cube_type) {
			this.cube_type = cube_type;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public void setSort(String sort) {
			this.sort = sort;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * One entry of hot_array; it shares several field names with DiscountArray but is an unrelated
	 * type with no merchant name or validity window, so code handling both lists must treat them
	 * separately.
	 */
	public class HotArray {
		private String img_url;
		private String name;
		private String url;
		private String ad_click_link;
		private String ad_monitor;
		private String ad_monitor_link;
		private String cube_id;
		private String cube_type;
		private String link;
		private String sort;

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setAd_click_link(String ad_click_link) {
			this.ad_click_link = ad_click_link;
		}

		public void setAd_monitor(String ad_monitor) {
			this.ad_monitor = ad_monitor;
		}

		public void setAd_monitor_link(String ad_monitor_link) {
			this.ad_monitor_link = ad_monitor_link;
		}

		public void setCube_id(String cube_id) {
			this.cube_id = cube_id;
		}

		public void setCube_type(String cube_type) {
			this.cube_type = cube_type;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public void setSort(String sort) {
			this.sort = sort;
		}
	}
}
