/*
 * Event object carrying one boolean flag named srcoll, set by its constructor.
 */
package com.mitador.locas.eventbus;

public class EventTop {
	protected boolean srcoll = false;

	public EventTop(boolean srcoll) {
		super();
		this.srcoll = srcoll;
	}

	public boolean isSrcoll() {
		return srcoll;
	}

	public void setSrcoll(boolean srcoll) {
		this.srcoll = srcoll;
	}

}
