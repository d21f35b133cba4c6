/*
 * Holds the details of a single offer: its share text and image, validity window, usage and
 * collection figures, display strings and status. Every field is a String with a plain getter and
 * setter and no checks, so values leave exactly as they were set, and any field never set stays
 * null.
 */
package com.mitador.locas.bean;

public class FavorDetails {
	
	/**
	 * Title, content and image for sharing are set independently; nothing fills one from another.
	 */
	private String shareTitle;
	private String shareContent;
	private String shareImg;// 分享图片
	private String use_time;// 使用有效时间
	/**
	 * Tip text is split over two separate fields, verifyTips and useTips, each set on its own.
	 */
	private String verifyTips;
	private String button_text;
	/**
	 * Status as free text; no allowed values are checked here, so callers must agree on them.
	 */
	private String status;
	private String mark1;
	private String useTips;
	/**
	 * Yes/no style value stored as a string, not a boolean, so compare its text rather than
	 * testing truth.
	 */
	private String is_store_img;
	private String store_index_img;
	private String cube_id;
	private String img_url;
	private String cube_name;
	/**
	 * Start and end of validity are plain strings; nothing checks their format or that start comes
	 * before end.
	 */
	private String valid_start;
	private String valid_end;
	/**
	 * Both counts are text; convert before comparing, since "9" sorts after "10" as a string.
	 */
	private String collect_count;
	private String used_count;
	private String cube_desc;
	/**
	 * Type codes for collecting and using, again unchecked strings.
	 */
	private String collect_type;
	private String used_type;
	
	public String getShareTitle() {
		return shareTitle;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public String getShareContent() {
		return shareContent;
	}
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
	public String getShareImg() {
		return shareImg;
	}
	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}
	public String getUse_time() {
		return use_time;
	}
	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}
	
	public String getVerifyTips() {
		return verifyTips;
	}
	public void setVerifyTips(String verifyTips) {
		this.verifyTips = verifyTips;
	}
	public String getButton_text() {
		return button_text;
	}
	public void setButton_text(String button_text) {
		this.button_text = button_text;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getMark1() {
		return mark1;
	}
	public void setMark1(String mark1) {
		this.mark1 = mark1;
	}
	public String getUseTips() {
		return useTips;
	}
	public void setUseTips(String useTips) {
		this.useTips = useTips;
	}
	public String getIs_store_img() {
		return is_store_img;
	}
	public void setIs_store_img(String is_store_img) {
		this.is_store_img = is_store_img;
	}
	public String getStore_index_img() {
		return store_index_img;
	}
	public void setStore_index_img(String store_index_img) {
		this.store_index_img = store_index_img;
	}
	public String getCollect_type() {
		return collect_type;
	}
	public void setCollect_type(String collect_type) {
		this.collect_type = collect_type;
	}
	public String getUsed_type() {
		return used_type;
	}
	public void setUsed_type(String used_type) {
		this.used_type = used_type;
	}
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
	public String getCube_name() {
		return cube_name;
	}
	public void setCube_name(String cube_name) {
		this.cube_name = cube_name;
	}
	public String getValid_start() {
		return valid_start;
	}
	public void setValid_start(String valid_start) {
		this.valid_start = valid_start;
	}
	public String getValid_end() {
		return valid_end;
	}
	public void setValid_end(String valid_end) {
		this.valid_end = valid_end;
	}
	public String getCollect_count() {
		return collect_count;
	}
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	public String getUsed_count() {
		return used_count;
	}
	public void setUsed_count(String used_count) {
		this.used_count = used_count;
	}
	public String getCube_desc() {
		return cube_desc;
	}
	public void setCube_desc(String cube_desc) {
		this.cube_desc = cube_desc;
	}
}
