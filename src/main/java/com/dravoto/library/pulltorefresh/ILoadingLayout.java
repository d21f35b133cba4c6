package com.dravoto.library.pulltorefresh;

/**
 * The labels a pull-to-refresh header or footer shows while pulled, once past the threshold, and
 * while refreshing.
 */
public interface ILoadingLayout {

	void setPullLabel(String pullLabel);

	void setRefreshingLabel(String refreshingLabel);

	void setReleaseLabel(String releaseLabel);
}
