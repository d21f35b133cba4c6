package com.dravoto.library.view.AutoScrollViewPager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter whose pages are views: instantiateItem asks getView for the page, handing it a view
 * from a destroyed page to reuse when there is one.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
	private final List<View> mScrap = new ArrayList<View>();

	/**
	 * Builds (or refills convertView as) the page at position. Subclasses that override
	 * instantiateItem need not override this.
	 */
	public View getView(int position, View convertView, ViewGroup container) {
		throw new UnsupportedOperationException("getView is not implemented");
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View convertView = mScrap.isEmpty() ? null : mScrap.remove(mScrap.size() - 1);
		View view = getView(position, convertView, container);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		if (!mScrap.contains(view)) mScrap.add(view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
