/*
 * Event object that carries one City; its accessors use the name Msg for it.
 */
package com.mitador.locas.eventbus;

import com.mitador.locas.bean.database.City;

public class EventCity {
	private City city;

	public EventCity(City city) {
		super();
		this.city = city;
	}

	public City getMsg() {
		return city;
	}

	public void setMsg(City city) {
		this.city = city;
	}

}
