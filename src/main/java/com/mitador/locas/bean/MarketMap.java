/*
 * Pairs a boolean flag with a string payload; accessors follow bean naming as isMap and setMap.
 */
package com.mitador.locas.bean;

public class MarketMap {

	private boolean isMap;
	private String data;
	public boolean isMap() {
		return isMap;
	}
	public void setMap(boolean isMap) {
		this.isMap = isMap;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
	
}
