/*
 * Search event holding a keyword and an int type, both fixed at construction.
 */
package com.mitador.locas.eventbus;

/**
 * 搜索关键字事件
 */
public class EventKey {
	private String key;
	private int type;

	public EventKey(String key, int type) {
		this.key = key;
		this.type = type;
	}

	public String getKey() {
		return key;
	}
}
