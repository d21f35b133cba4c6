package com.dravoto.library.dragLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stacks its children top to bottom: the top panel(s) first, and the last child (the drag content)
 * fills the height left below them. setTouchMode tells whether the content is at its top, i.e.
 * whether a pull down on this layout may go to the enclosing pull-to-refresh.
 */
public class DragTopLayout extends FrameLayout {
	boolean mTouchMode = true;

	public DragTopLayout(Context context) {
		super(context);
	}

	public DragTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchMode(Boolean touchMode) {
		mTouchMode = touchMode;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int n = getChildCount();
		if (n < 2) return;
		int used = 0;
		for (int i = 0; i < n - 1; i++) {
			if (getChildAt(i).getVisibility() != GONE) used += getChildAt(i).getMeasuredHeight();
		}
		getChildAt(n - 1).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - used), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int y = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) continue;
			child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
			y += child.getMeasuredHeight();
		}
	}
}
