/*
 * Holds the details of one record: its text, the author's nickname, head image url and uid, the
 * mall name and uid, a record time, counts and state flags. It also holds a list of image entries
 * (Article) and a list of commenter entries (Comments). Counts and flags are strings, so callers
 * compare them as text rather than as numbers or booleans. Article and Comments are non-static
 * inner classes, so creating one with new needs an enclosing FindDetails instance.
 */
package com.mitador.locas.bean;

import java.util.List;

public class FindDetails {
	/**
	 * A count kept as text, e.g. "3"; it must be parsed before any arithmetic.
	 */
	private String articleCount;
	private List<Article> articles;
	private String collect_count;
	private List<Comments> comments;
	private String content;
	private String headUrl;
	/**
	 * A string flag whose values are not checked here; the same holds for mine and optState.
	 */
	private String isCollect;
	private String mallName;
	private String mine;
	private String muid;
	private String nickName;
	private String optState;
	private String recTime;
	private String uid;
	private String useType;
	private String id;

	public String getArticleCount() {
		return articleCount;
	}

	public void setArticleCount(String articleCount) {
		this.articleCount = articleCount;
	}

	public List<Article> getArticles() {
		return articles;
	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}

	public String getCollect_count() {
		return collect_count;
	}

	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}

	public List<Comments> getComments() {
		return comments;
	}

	public void setComments(List<Comments> comments) {
		this.comments = comments;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getMallName() {
		return mallName;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public String getMine() {
		return mine;
	}

	public void setMine(String mine) {
		this.mine = mine;
	}

	public String getMuid() {
		return muid;
	}

	public void setMuid(String muid) {
		this.muid = muid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getOptState() {
		return optState;
	}

	public void setOptState(String optState) {
		this.optState = optState;
	}

	public String getRecTime() {
		return recTime;
	}

	public void setRecTime(String recTime) {
		this.recTime = recTime;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUseType() {
		return useType;
	}

	public void setUseType(String useType) {
		this.useType = useType;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * An image entry with its url and a sort key kept as a string, so sorting by it as text would
	 * put "10" before "9".
	 */
	public class Article {
		private String image;
		private String sort;

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setSort(String sort) {
			this.sort = sort;
		}
	}

	/**
	 * A commenter entry holding only a head image url and a uid, not the comment text.
	 */
	public class Comments {
		private String head_img_url;
		private String uid;

		public String getHead_img_url() {
			return head_img_url;
		}

		public void setHead_img_url(String head_img_url) {
			this.head_img_url = head_img_url;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}
	}
}
