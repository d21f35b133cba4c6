/*
 * Holds two unread counts as strings; the two-argument constructor sets both, while the empty one
 * leaves them null until the setters run.
 */
package com.mitador.locas.bean;

/**
 * 未读通知个数和未读广播个数
 */
public class UnCount {

	/**
	 * Counts as text; parse before arithmetic.
	 */
	private String notice_count;
	private String broadcast_count;

	public UnCount() {
		super();
	}

	public UnCount(String notice_count, String broadcast_count) {
		super();
		this.notice_count = notice_count;
		this.broadcast_count = broadcast_count;
	}

	public String getNotice_count() {
		return notice_count;
	}

	public void setNotice_count(String notice_count) {
		this.notice_count = notice_count;
	}

	public String getBroadcast_count() {
		return broadcast_count;
	}

	public void setBroadcast_count(String broadcast_count) {
		this.broadcast_count = broadcast_count;
	}

}
