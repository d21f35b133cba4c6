/*
 * Sets the Chinese hint labels of a pull-to-refresh view: pull-down-to-refresh texts on the header
 * and pull-up-to-load-more texts on the footer.
 */
package com.mitador.locas.view;

import com.dravoto.library.pulltorefresh.ILoadingLayout;
import com.dravoto.library.pulltorefresh.PullToRefreshBase;

public class PullUtils
{

	/**
	 * 默认初始化下拉的字段
	 * @param view 根据业务而定
	 */
	public static void init(PullToRefreshBase<?> view)
	{
		// The (true, false) proxy reaches only the header layout; the (false, true) proxy below
		// reaches only the footer.
		ILoadingLayout startLabels = view.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		ILoadingLayout endLabels = view.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示

	}
}
