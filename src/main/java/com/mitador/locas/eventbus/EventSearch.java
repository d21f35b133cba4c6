/*
 * Event object carrying a list of SearchAllModle results with a num string; the two-argument
 * constructor stores the list reference as given, and the empty one leaves both fields null.
 */
package com.mitador.locas.eventbus;

import com.mitador.locas.bean.SearchAllModle;

import java.util.List;

public class EventSearch {
	private List<SearchAllModle> list;
	private String num;
	public EventSearch(List<SearchAllModle> list, String num) {
		super();
		this.list = list;
		this.num = num;
	}
	public EventSearch() {
	}
	public List<SearchAllModle> getList() {
		return list;
	}
	public void setList(List<SearchAllModle> list) {
		this.list = list;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	
}
