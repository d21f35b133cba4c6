/*
 * Event payload carrying only the id of the article it concerns.
 */
package com.mitador.locas.eventbus;

public class EventDeleteFind {
	private String articleId;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
}
