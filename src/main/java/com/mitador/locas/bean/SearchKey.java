/*
 * Holds a keyword and its id, both fixed by the constructor; only the keyword has a getter.
 */
package com.mitador.locas.bean;

/**
 * 推荐搜索关键字
 */
public class SearchKey {
	private String key;
	private String id;

	public SearchKey(String key, String id) {
		this.key = key;
		this.id = id;
	}

	public String getKey() {
		return key;
	}
}
