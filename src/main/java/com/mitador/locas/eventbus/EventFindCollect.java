/*
 * Event object holding an article id, a collect count and a collect flag, all as strings; with
 * only the default constructor, each starts null until its setter is called.
 */
package com.mitador.locas.eventbus;

public class EventFindCollect {
	private String collectNumber;
	private String isCollect;
	private String articleId;
	public String getCollectNumber() {
		return collectNumber;
	}

	public void setCollectNumber(String collectNumber) {
		this.collectNumber = collectNumber;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	
}
