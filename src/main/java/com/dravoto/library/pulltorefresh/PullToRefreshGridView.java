/*
 * Pull-to-refresh container whose refreshable view is a GridView built from this container's own
 * inflation attributes.
 */
package com.dravoto.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		// The grid takes the layout's grid attributes (numColumns, spacing...).
		GridView gridView = new GridView(context, attrs);
		// Replaces the id that the GridView read from attrs, so the grid and the container do not
		// share one id.
		gridView.setId(View.generateViewId());
		return gridView;
	}
}
