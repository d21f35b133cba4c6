/*
 * Banner that pages through a list of slider views and keeps a dot indicator in step with the
 * pager. The adapter maps each pager position to a slider by position modulo the slider count, so
 * infinite mode only multiplies the count. After any change, refresh rebuilds the pages and
 * returns to the start item. Auto scroll is a Runnable that reposts itself on the main-thread
 * handler; a touch down pauses it, and a release reschedules it while it is enabled.
 */
package com.dravoto.infiniteindicator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravoto.infiniteindicator.indicator.CircleIndicator;
import com.dravoto.infiniteindicator.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager over the added sliders with a dot indicator at the bottom. Infinite mode
 * repeats the sliders in both directions; auto scroll moves to the next page every interval and
 * pauses while the banner is touched.
 */
public class InfiniteIndicatorLayout extends RelativeLayout {
	/** Copies of the slider list the pager holds in infinite mode; it starts in the middle one. */
	private static final int LOOPS = 200;

	private final ViewPager mViewPager;
	private final CircleIndicator mIndicator;
	private final List<BaseSliderView> mSliders = new ArrayList<BaseSliderView>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mInfinite;
	private boolean mAutoScroll;
	private long mInterval = 2500;

	/**
	 * Steps one page forward with animation; past the adapter's end it jumps back to the start
	 * item without animation. It always reposts itself, so it keeps running until removed, even
	 * with fewer than two sliders.
	 */
	private final Runnable mScrollNext = new Runnable() {
		@Override
		public void run() {
			int count = mAdapter.getCount();
			if (count > 1) {
				int next = mViewPager.getCurrentItem() + 1;
				if (next >= count) mViewPager.setCurrentItem(startItem(), false);
				else mViewPager.setCurrentItem(next, true);
			}
			mHandler.postDelayed(this, mInterval);
		}
	};

	private final PagerAdapter mAdapter = new PagerAdapter() {
		@Override
		public int getCount() {
			// With 3 sliders, infinite mode gives 600 pages; with none, the count is 0 either way.
			return mInfinite ? mSliders.size() * LOOPS : mSliders.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// With 3 sliders, positions 1, 4 and 301 all show slider 1.
			View view = mSliders.get(position % mSliders.size()).getView();
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
			// so refresh picks up added or removed sliders.
			return POSITION_NONE;
		}
	};

	public InfiniteIndicatorLayout(Context context) {
		this(context, null);
	}

	public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		mViewPager.setId(View.generateViewId());
		mViewPager.setAdapter(mAdapter);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mIndicator = new CircleIndicator(context);
		addView(mIndicator);
		setIndicatorPosition();
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// The guard avoids a modulo by zero; passing the offset lets the filled dot follow
				// a drag.
				if (!mSliders.isEmpty()) mIndicator.setCurrent(position % mSliders.size(), positionOffset);
			}
		});
	}

	public void addSlider(BaseSliderView slider) {
		mSliders.add(slider);
		refresh();
	}

	public void removeAllSliders() {
		mSliders.clear();
		refresh();
	}

	public View getPagerIndicator() {
		return mIndicator;
	}

	/** Puts the indicator at the bottom center. */
	public void setIndicatorPosition() {
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.addRule(CENTER_HORIZONTAL);
		lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
		mIndicator.setLayoutParams(lp);
	}

	public void setInfinite(boolean infinite) {
		mInfinite = infinite;
		refresh();
	}

	/** Time between auto-scroll steps, in milliseconds. */
	public void setInterval(int interval) {
		mInterval = interval;
	}

	public void startAutoScroll() {
		mAutoScroll = true;
		// Removing first keeps at most one pending step, so repeated calls don't speed up the
		// scrolling.
		mHandler.removeCallbacks(mScrollNext);
		mHandler.postDelayed(mScrollNext, mInterval);
	}

	public void stopAutoScroll() {
		mAutoScroll = false;
		mHandler.removeCallbacks(mScrollNext);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// A touch cancels the pending step; a release or cancel posts a fresh full interval only
		// while auto scroll is on.
		if (action == MotionEvent.ACTION_DOWN) {
			mHandler.removeCallbacks(mScrollNext);
		} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mAutoScroll) {
			mHandler.removeCallbacks(mScrollNext);
			mHandler.postDelayed(mScrollNext, mInterval);
		}
		return super.dispatchTouchEvent(ev);
	}

	private int startItem() {
		// The middle copy leaves room to swipe both ways: with 3 sliders the pager starts at item
		// 300, which is slider 0.
		return mInfinite ? mSliders.size() * (LOOPS / 2) : 0;
	}

	/** Rebuilds the pages after a change and shows the first slider. */
	private void refresh() {
		// The adapter count is updated first, or the pager would clamp the start item to the old
		// count.
		mAdapter.notifyDataSetChanged();
		mViewPager.setCurrentItem(startItem(), false);
		mIndicator.setCount(mSliders.size());
		mIndicator.setCurrent(0, 0);
	}
}
