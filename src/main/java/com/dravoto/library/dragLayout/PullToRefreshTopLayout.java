package com.dravoto.library.dragLayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dravoto.library.pulltorefresh.PullToRefreshBase;

/** Pull-to-refresh (pull down only) around a DragTopLayout; layout children go into it. */
public class PullToRefreshTopLayout extends PullToRefreshBase<DragTopLayout> {

	public PullToRefreshTopLayout(Context context) {
		super(context);
	}

	public PullToRefreshTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected DragTopLayout createRefreshableView(Context context, AttributeSet attrs) {
		DragTopLayout layout = new DragTopLayout(context);
		layout.setId(View.generateViewId());
		return layout;
	}

	/** Ready when touch mode allows it and no scrollable view on screen inside is scrolled down. */
	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().mTouchMode && !scrolledDown(getRefreshableView());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		return false;
	}

	private static boolean scrolledDown(View view) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return false;
		if (view.canScrollVertically(-1)) return true;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (scrolledDown(group.getChildAt(i))) return true;
			}
		}
		return false;
	}
}
