/*
 * Holds a coupon's button label, status and use time as plain strings. Status is not checked
 * against any fixed set of values here.
 */
package com.mitador.locas.bean;

public class Coupons {
	private String button_text;
	private String status;
	private String use_time;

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

	public String getUse_time() {
		return use_time;
	}

	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}
}
