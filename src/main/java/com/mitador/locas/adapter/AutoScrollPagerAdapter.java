/*
 * Serves a pager's pages from a list of SeleAds, built on RecyclingPagerAdapter. The constructor
 * inflates one image_adapter view per ad. instantiateItem adds the view at the folded index to the
 * container and makes a click on it hand that ad to the optional listener. When the infinite loop
 * is turned on, the page count is Integer.MAX_VALUE and positions fold into the list by modulo.
 */
package com.mitador.locas.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravoto.library.view.AutoScrollViewPager.RecyclingPagerAdapter;
import com.mitador.locas.R;
import com.mitador.locas.bean.database.SeleAds;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class AutoScrollPagerAdapter extends RecyclingPagerAdapter {

	private List<SeleAds> list;

	private int size;
	private boolean isInfiniteLoop;
	private LayoutInflater inflater;


	protected AutoItemCilckListener autoItemCilckListener;

	public void setAutoItemCilckListener(AutoItemCilckListener autoItemCilckListener) {
		this.autoItemCilckListener = autoItemCilckListener;
	}

	public AutoScrollPagerAdapter(Context context, List<SeleAds> list) {
		this.list = list;
		// The list size is fixed here, and getPosition folds positions by it.
		this.size = list.size();
		this.inflater = LayoutInflater.from(context);
		initViews();
	}

	/**
	 * Indexed like list, filled by initViews from the constructor.
	 */
	private List<View> views = new ArrayList<>(0);

	private void initViews() {
		for (int i = 0; i < list.size(); i++) {
			SeleAds ad = list.get(i);
			View view = inflater.inflate(R.layout.image_adapter, null);
			ImageView iv = (ImageView) view.findViewById(R.id.adapter_image);
			views.add(view);
		}
	}

	public interface AutoItemCilckListener {
		void OnItemCilckListener(SeleAds seleAds);

	}

	@Override
	public int getCount() {
		// Unlike the other auto-scroll adapters, this count does not check whether the list has
		// entries before returning Integer.MAX_VALUE.
		return isInfiniteLoop ? Integer.MAX_VALUE : list.size();
	}

	private int getPosition(int position) {
		// For example, with two ads position 5 folds to 5 % 2 = 1.
		return isInfiniteLoop ? position % size : position;
	}



	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	public AutoScrollPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same prebuilt view is used every time an index is instantiated. The later views.get
		// call returns this same object as the page key.
		View view = views.get(getPosition(position));

		final SeleAds ad = list.get(getPosition(position));
		container.addView(view);
		// Each instantiate replaces the listener, and it captures the ad at the folded index.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (autoItemCilckListener != null) {
					autoItemCilckListener.OnItemCilckListener(ad);
				}
			}
		});
		return views.get(getPosition(position));
	}
}
