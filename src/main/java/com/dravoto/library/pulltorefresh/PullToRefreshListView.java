package com.dravoto.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// The list takes the layout's list attributes (divider, selector...) and its own id.
		ListView listView = new ListView(context, attrs);
		listView.setId(android.R.id.list);
		// Row 0 is the library's (empty) header row, so item click positions start at 1, as
		// callers expect.
		listView.addHeaderView(new FrameLayout(context), null, false);
		return listView;
	}
}
