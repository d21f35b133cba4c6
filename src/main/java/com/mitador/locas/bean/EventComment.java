/*
 * Carries one num value as a string, with no numeric parsing.
 */
package com.mitador.locas.bean;

public class EventComment {
	private String num;

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}
}
