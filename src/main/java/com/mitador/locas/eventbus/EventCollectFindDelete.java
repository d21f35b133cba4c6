/*
 * Event object carrying only an article id, which is set after construction through its setter.
 */
package com.mitador.locas.eventbus;

public class EventCollectFindDelete {
	protected String articleId;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
}
