/*
 * Event object pairing an int type with a message string; its getters and setters are final, so
 * subclasses cannot override them.
 */
package com.mitador.locas.eventbus;

/**
 * Eventbus用于用户信息修改监听
 */
public class EventUserChange {

	/**
	 * Candidate values for type; nothing checks that an event uses one of these.
	 */
	public static final int CHANGE_BG = 1;
	public static final int CHANGE_HI = 2;
	public static final int CHANGE_NN = 3;
	public static final int CHANGE_SG = 4;
	private int type;
	private String msg;

	public EventUserChange(int type, String msg) {
		this.type = type;
		this.msg = msg;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final String getMsg() {
		return msg;
	}

	public final void setMsg(String msg) {
		this.msg = msg;
	}

}
