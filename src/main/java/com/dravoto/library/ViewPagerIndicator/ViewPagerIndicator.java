/*
 * Builds one fixed-width text tab per title and keeps the tabs and an underline in step with a
 * bound ViewPager. Taps on a tab set the pager's page. The pager's scroll callbacks store position
 * and offset for dispatchDraw, and its selection callbacks recolor the tabs through highlight.
 * Every pager event is passed on to the optional PageChangeListener. setTabItemTitles and
 * setViewPager may be called in either order, since each one highlights the current page.
 */
package com.dravoto.library.ViewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tab strip for a ViewPager: one text tab per title, each 1/mTabVisibleCount of the screen wide.
 * Tapping a tab shows its page; the selected tab is highlighted and underlined, the underline
 * following the pager as it scrolls.
 */
public class ViewPagerIndicator extends LinearLayout {

	/**
	 * Same three callbacks as ViewPager.OnPageChangeListener, forwarded with unchanged arguments
	 * from the listener added in setViewPager.
	 */
	public interface PageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	/**
	 * Text color of unselected tabs; COLOR_SELECTED also colors the underline through mPaint.
	 */
	private static final int COLOR_NORMAL = 0xFF666666;
	private static final int COLOR_SELECTED = 0xFFFF6600;

	/** How many tabs share the screen width; set it before setTabItemTitles. */
	public int mTabVisibleCount = 4;
	private ViewPager mViewPager;
	private PageChangeListener mListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Page index and fraction (0 to 1) last reported by the pager; dispatchDraw turns them into
	 * the underline's left edge.
	 */
	private int mScrollPosition;
	private float mScrollOffset;

	public ViewPagerIndicator(Context context) {
		this(context, null);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		mPaint.setColor(COLOR_SELECTED);
	}

	public void setTabItemTitles(List<String> titles) {
		removeAllViews();
		// Screen width split evenly, e.g. 1080 px / 4 = 270 px per tab; Math.max avoids dividing
		// by zero when the count is 0.
		int width = getResources().getDisplayMetrics().widthPixels / Math.max(1, mTabVisibleCount);
		for (int i = 0; i < titles.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			// Copied to a final local so each click listener keeps its own tab index.
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps before setViewPager has been called do nothing.
					if (mViewPager != null) mViewPager.setCurrentItem(index);
				}
			});
			addView(tab, new LayoutParams(width, LayoutParams.MATCH_PARENT));
		}
		// Recolors the new tabs for the pager's current page, or for tab 0 when no pager is bound
		// yet.
		highlight(mViewPager == null ? 0 : mViewPager.getCurrentItem());
	}

	/** Binds the pager (its page events are forwarded to the PageChangeListener) and shows pos. */
	public void setViewPager(ViewPager viewPager, int pos) {
		mViewPager = viewPager;
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mScrollPosition = position;
				mScrollOffset = positionOffset;
				invalidate();
				if (mListener != null) mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				// highlight also sets the offset to 0, so the underline lands exactly on the
				// selected tab.
				highlight(position);
				if (mListener != null) mListener.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (mListener != null) mListener.onPageScrollStateChanged(state);
			}
		});
		// The tabs are highlighted directly as well, so they show pos even when no selection event
		// follows.
		viewPager.setCurrentItem(pos);
		highlight(pos);
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		mListener = listener;
	}

	/**
	 * Each child is cast to TextView, which holds because setTabItemTitles adds only TextViews; a
	 * position with no tab leaves every tab in the normal color.
	 */
	private void highlight(int position) {
		mScrollPosition = position;
		mScrollOffset = 0;
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// With no tabs there is no width to measure, so no underline is drawn.
		if (getChildCount() == 0) return;
		// All tabs share one width, so the first child's width serves for all of them; it is 0
		// before layout.
		int tabWidth = getChildAt(0).getWidth();
		// E.g. position 1, offset 0.5, tab width 270 gives left = 405, halfway between tabs 1 and
		// 2.
		float left = (mScrollPosition + mScrollOffset) * tabWidth;
		// Underline thickness is 2 dp: 6 px at density 3.
		float line = 2 * getResources().getDisplayMetrics().density;
		canvas.drawRect(left, getHeight() - line, left + tabWidth, getHeight(), mPaint);
	}
}
