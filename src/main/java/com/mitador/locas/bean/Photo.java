/*
 * Pairs a photo's type string and uri with a delete flag that, being a primitive boolean, starts
 * as false.
 */
package com.mitador.locas.bean;

public class Photo {
	private String type;
	private String uri;
	private boolean delete;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public boolean isDelete() {
		return delete;
	}
}
