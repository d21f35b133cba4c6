/*
 * Event payload carrying a background image URL, set after construction.
 */
package com.mitador.locas.eventbus;

public class EventUserBackground {
	private String imgUrl;

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
