/*
 * Holds one record of a feed list with its author, mall, counts, images and comments. Several
 * facts appear under two spellings: collectCount and collect_count, commentCount and
 * comment_count, headImage and headUrl, and recTime and recordTime. Each spelling is a separate
 * field with its own accessors, so setting one leaves the other null. Counts are strings, and
 * progressBar is a plain boolean that starts false.
 */
package com.mitador.locas.bean;

import java.util.List;

public class FindModle {
	private String articleCount;
	/**
	 * Images as bean Image objects, each with a path and a width and height for layout. The
	 * articles list below holds only an image string and a sort value per entry.
	 */
	private List<Image> articleImage;
	private List<Article> articles;
	private String click_count;
	private String collectCount;
	private String collect_count;
	private String commentCount;
	private String comment_count;
	/**
	 * Here Comment means the inner FindModle.Comment declared below, which shadows the package's
	 * own Comment bean inside this class. The two have different fields, e.g. head_image here and
	 * headImage there.
	 */
	private List<Comment> comments;
	private String content;
	private String headImage;
	private String headUrl;
	private String id;
	private String isCollect;
	private String mallName;
	private String mine;
	private String muid;
	private String nickName;
	private String optState;
	private String recTime;
	private String recordTime;
	private String uid;
	private String useType;
	/**
	 * mUid and tId are separate from muid and id, so getmUid and getMuid read different fields.
	 */
	private String mUid;
	private String tId;
	/**
	 * Starts false and changes only through setProgressBar; unlike the other fields it is not
	 * text.
	 */
	private boolean progressBar;
	private String imageCount;
	private String praise_count;

	public String getArticleCount() {
		return articleCount;
	}

	public void setArticleCount(String articleCount) {
		this.articleCount = articleCount;
	}

	public List<Image> getArticleImage() {
		return articleImage;
	}

	public void setArticleImage(List<Image> articleImage) {
		this.articleImage = articleImage;
	}

	public List<Article> getArticles() {
		return articles;
	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}

	public String getClick_count() {
		return click_count;
	}

	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}

	public String getCollectCount() {
		return collectCount;
	}

	public void setCollectCount(String collectCount) {
		this.collectCount = collectCount;
	}

	public String getCollect_count() {
		return collect_count;
	}

	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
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

	public String getmUid() {
		return mUid;
	}

	public void setmUid(String mUid) {
		this.mUid = mUid;
	}

	public String gettId() {
		return tId;
	}

	public void settId(String tId) {
		this.tId = tId;
	}

	public boolean isProgressBar() {
		return progressBar;
	}

	public void setProgressBar(boolean progressBar) {
		this.progressBar = progressBar;
	}

	public void setImageCount(String imageCount) {
		this.imageCount = imageCount;
	}

	public void setPraise_count(String praise_count) {
		this.praise_count = praise_count;
	}

	/**
	 * A non-static inner class, so building one with new needs an enclosing FindModle instance.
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
	 * The comment type used by the comments list. Unlike FindDetails.Comments, it carries the
	 * text, nickname, time and its own id as well as the head image and uid.
	 */
	public class Comment {
		private String content;
		private String head_image;
		private String nickName;
		private String time;
		private String uid;
		private String id;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getHead_image() {
			return head_image;
		}

		public void setHead_image(String head_image) {
			this.head_image = head_image;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
