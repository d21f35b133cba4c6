/*
 * Event object wrapping one FindModle, given to the constructor or set later; the no-argument form
 * leaves it null.
 */
package com.mitador.locas.eventbus;

import com.mitador.locas.bean.FindModle;

public class EventSendFind{
	private FindModle find;

	public FindModle getFind() {
		return find;
	}

	public void setFind(FindModle find) {
		this.find = find;
	}

	public EventSendFind(FindModle find) {
		super();
		this.find = find;
	}

	public EventSendFind() {
	}
	
}
