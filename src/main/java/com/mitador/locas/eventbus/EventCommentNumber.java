/*
 * Event payload that pairs an article id with its comment count. Both are strings and are set
 * through setters after construction.
 */
package com.mitador.locas.eventbus;

public class EventCommentNumber {
	private String articleId;
	private String number;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
