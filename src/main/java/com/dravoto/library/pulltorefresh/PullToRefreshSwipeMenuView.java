/*
 * Supplies the list that PullToRefreshBase wraps and keeps the base class's default checks for
 * when a pull may start.
 */
package com.dravoto.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.dravoto.library.ui.swipemenulistview.SwipeMenuListView;

/** Pull-to-refresh around a SwipeMenuListView. */
public class PullToRefreshSwipeMenuView extends PullToRefreshBase<SwipeMenuListView> {

	public PullToRefreshSwipeMenuView(Context context) {
		super(context);
	}

	public PullToRefreshSwipeMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
		// attrs are passed so that list attributes from the layout apply to the list.
		SwipeMenuListView listView = new SwipeMenuListView(context, attrs);
		// The fixed id replaces the id copied from attrs, so the list does not share the
		// container's id.
		listView.setId(android.R.id.list);
		return listView;
	}
}
