/*
 * Carries one page of SeleAds with its page number. The three-argument constructor also records
 * whether the request failed. The two-argument one leaves error false, so a missing flag means
 * success.
 */
package com.mitador.locas.eventbus;

import com.mitador.locas.bean.database.SeleAds;

import java.util.List;

/**
 * 精选列表一页数据
 */
public class EventSele {
	private List<SeleAds> msg;
	private int page;
	private boolean error;// 请求异常

	public EventSele(List<SeleAds> msg, int page) {
		this.msg = msg;
		this.page = page;
	}

	public EventSele(List<SeleAds> msg, int page, boolean error) {
		this(msg, page);
		this.error = error;
	}

	public List<SeleAds> getMsg() {
		return msg;
	}

	public int getPage() {
		return page;
	}
}
