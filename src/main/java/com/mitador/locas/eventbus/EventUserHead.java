/*
 * Event payload carrying a head image URL, set after construction.
 */
package com.mitador.locas.eventbus;

public class EventUserHead {
	private String imgUrl;

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
