/*
 * Supplies image pages for an auto-scrolling pager from a list of FindDetails.Article, built on
 * RecyclingPagerAdapter. The constructor prebuilds one image_adapter view per article.
 * instantiateItem takes the view at the folded index, loads the article image with Glide, adds it
 * to the container and attaches a click that hands the article to the optional listener.
 * destroyItem removes it again. With infinite loop on and a non-empty list, the page count becomes
 * Integer.MAX_VALUE and every position folds back into the list by modulo.
 */
package com.mitador.locas.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.AutoScrollViewPager.RecyclingPagerAdapter;
import com.mitador.locas.R;
import com.mitador.locas.bean.FindDetails;
import com.mitador.locas.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollImageAdapter extends RecyclingPagerAdapter {

	private Context context;
	private List<FindDetails.Article> list;

	private int size;
	private boolean isInfiniteLoop;
	private LayoutInflater inflater;

	protected AutoItemCilckListener autoItemCilckListener;

	public void setAutoItemCilckListener(AutoItemCilckListener autoItemCilckListener) {
		this.autoItemCilckListener = autoItemCilckListener;
	}

	public AutoScrollImageAdapter(Context context, List<FindDetails.Article> list) {
		this.context = context;
		this.list = list;
		// size is read once here, and getPosition folds by it. An empty list keeps the page count
		// at zero, so that modulo is never reached.
		this.size = list.size();
		isInfiniteLoop = false;
		this.inflater = LayoutInflater.from(context);
		initViews();
	}

	/**
	 * Holds one view per list entry, in list order. It is filled only once, so its size matches
	 * the list as it was at construction.
	 */
	private List<View> views = new ArrayList<View>(0);

	private void initViews() {
		// Each prebuilt view starts without an image. Its image is loaded when instantiateItem
		// puts it on a page.
		for (int i = 0; i < list.size(); i++) {
			FindDetails.Article ad = list.get(i);
			View view = inflater.inflate(R.layout.image_adapter, null);
			views.add(view);
		}
	}

	public interface AutoItemCilckListener {
		void OnItemCilckListener(FindDetails.Article seleAds);
	}


	@Override
	public int getCount() {
		// For example, with the loop on and three articles the count is Integer.MAX_VALUE. With
		// the loop off it is list.size().
		return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : list.size();
	}

	private int getPosition(int position) {
		// For example, with three articles position 7 folds to 7 % 3 = 1. With the loop off the
		// position passes through unchanged.
		return isInfiniteLoop ? position % size : position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup container) {
		position = getPosition(position);
		ViewHolder holder;
		// A new view stores its holder in the tag. A view passed back in must carry the ViewHolder
		// tag set by an earlier call.
		if (view == null) {
			view = inflater.inflate(R.layout.image_adapter, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		GlideUtils.Glide(context, list.get(position).getImage()).into(holder.imageView);

		return view;
	}

	class ViewHolder {
		@Bind(R.id.adapter_image)
		ImageView imageView;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * Returns this so the call can be chained after the constructor. getCount and getPosition read
	 * the flag each time they are called.
	 */
	public AutoScrollImageAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view prebuilt for the folded index (or a fresh one if it is already shown) is loaded,
		// added to the container and also returned as the page key.
		View view = views.get(getPosition(position));
		// Two pager positions can fold to the same index, for example positions 2 and 5 with three
		// articles. A view can have only one parent, so addView needs a separate view when the
		// shared one is already in a container.
		if (view.getParent() != null) {
			view = inflater.inflate(R.layout.image_adapter, null);
		}
		final FindDetails.Article ad = list.get(getPosition(position));
		ImageView image = (ImageView) view.findViewById(R.id.adapter_image);
		GlideUtils.Glide(context, ad.getImage()).into(image);
		container.addView(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (autoItemCilckListener != null) {
					autoItemCilckListener.OnItemCilckListener(ad);
				}
			}
		});
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view instantiateItem returned. Removing it clears the prebuilt view's
		// parent, so a later instantiateItem can reuse it.
		container.removeView((View) object);
	}
}
