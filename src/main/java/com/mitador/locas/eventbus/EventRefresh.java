/*
 * Refresh event naming one page, FIND, MARKET or SIFT, fixed when it is built.
 */
package com.mitador.locas.eventbus;

/**
 * 通知某个页面刷新
 */
public class EventRefresh {

	public enum Refresh {
		FIND, MARKET, SIFT
	}

	private Refresh refresh;

	public EventRefresh(Refresh refresh) {
		this.refresh = refresh;
	}

	public Refresh getRefresh() {
		return refresh;
	}
}
