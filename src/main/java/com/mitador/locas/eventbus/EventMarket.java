/*
 * Event object pairing a muid with a collect value, both strings set by the constructor and
 * replaceable through setters.
 */
package com.mitador.locas.eventbus;

public class EventMarket {
	private String muid;
	private String collect;
	public EventMarket(String muid, String collect) {
		super();
		this.muid = muid;
		this.collect = collect;
	}
	public String getMuid() {
		return muid;
	}
	public void setMuid(String muid) {
		this.muid = muid;
	}
	public String getCollect() {
		return collect;
	}
	public void setCollect(String collect) {
		this.collect = collect;
	}
	
	
}
