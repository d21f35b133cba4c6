/*
 * Carries the data for one store page: a flat set of string details, plus two lists of nested
 * records for discounts and other stores. Every value, including counts, flags and distances, is
 * kept as text, so any numeric or yes/no reading is left to the caller. Getters and setters hand
 * over the stored references directly, so a list passed to a setter or read from a getter is the
 * same object the page holds.
 */
package com.mitador.locas.bean;

import java.util.List;

public class BrandHomePage {
	/**
	 * Flag kept as a string rather than a boolean; the class puts no limit on which values it may
	 * hold.
	 */
	private String if_collect;
	private String name;
	private String mall_name;
	/**
	 * Count as text; parse it before doing arithmetic, e.g. "12" plus one needs Integer.parseInt
	 * first.
	 */
	private String collect_count;
	private String store_img;
	private String address;
	private String business_hours;
	private String tel;
	/**
	 * Null until setDiscount_info is called, so callers iterating it should check for null.
	 */
	private List<DiscountInfo> discount_info;
	private List<OtherStoreInfo> other_store_info;
	/**
	 * Stored separately from other_store_info, so nothing keeps this count equal to that list's
	 * size.
	 */
	private String other_store_count;

	public List<DiscountInfo> getDiscount_info() {
		return discount_info;
	}

	public void setDiscount_info(List<DiscountInfo> discount_info) {
		this.discount_info = discount_info;
	}

	public List<OtherStoreInfo> getOther_store_info() {
		return other_store_info;
	}

	public void setOther_store_info(List<OtherStoreInfo> other_store_info) {
		this.other_store_info = other_store_info;
	}

	public String getIf_collect() {
		return if_collect;
	}

	public void setIf_collect(String if_collect) {
		this.if_collect = if_collect;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMall_name() {
		return mall_name;
	}

	public void setMall_name(String mall_name) {
		this.mall_name = mall_name;
	}

	public String getCollect_count() {
		return collect_count;
	}

	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}

	public String getStore_img() {
		return store_img;
	}

	public void setStore_img(String store_img) {
		this.store_img = store_img;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBusiness_hours() {
		return business_hours;
	}

	public void setBusiness_hours(String business_hours) {
		this.business_hours = business_hours;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getOther_store_count() {
		return other_store_count;
	}

	public void setOther_store_count(String other_store_count) {
		this.other_store_count = other_store_count;
	}

	/**
	 * Non-static inner class, so code that builds one needs an enclosing page, as in page.new
	 * DiscountInfo().
	 */
	public class DiscountInfo {

		private String name;
		private String cube_id;
		private String store_index_img;
		private String ad_monitor;
		private String ad_monitor_link;
		private String ad_click_link;
		/**
		 * Order key held as text; comparing it as strings puts "10" before "9", so convert to a
		 * number to sort numerically.
		 */
		private String sort;
		private String url;
		private String use_count;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCube_id() {
			return cube_id;
		}

		public void setCube_id(String cube_id) {
			this.cube_id = cube_id;
		}

		public String getStore_index_img() {
			return store_index_img;
		}

		public void setStore_index_img(String store_index_img) {
			this.store_index_img = store_index_img;
		}

		public String getAd_monitor() {
			return ad_monitor;
		}

		public void setAd_monitor(String ad_monitor) {
			this.ad_monitor = ad_monitor;
		}

		public String getAd_monitor_link() {
			return ad_monitor_link;
		}

		public void setAd_monitor_link(String ad_monitor_link) {
			this.ad_monitor_link = ad_monitor_link;
		}

		public String getAd_click_link() {
			return ad_click_link;
		}

		public void setAd_click_link(String ad_click_link) {
			this.ad_click_link = ad_click_link;
		}

		public String getSort() {
			return sort;
		}

		public void setSort(String sort) {
			this.sort = sort;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUse_count() {
			return use_count;
		}

		public void setUse_count(String use_count) {
			this.use_count = use_count;
		}

	}

	/**
	 * Also non-static, so it is created the same way as DiscountInfo, through an enclosing page
	 * instance.
	 */
	public class OtherStoreInfo {
		private String store_id;
		private String name;
		private String store_img;
		/**
		 * Distance as preformatted text; no unit or number type is enforced here.
		 */
		private String distance;

		public String getStore_id() {
			return store_id;
		}

		public void setStore_id(String store_id) {
			this.store_id = store_id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getStore_img() {
			return store_img;
		}

		public void setStore_img(String store_img) {
			this.store_img = store_img;
		}

		public String getDistance() {
			return distance;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

	}

}
