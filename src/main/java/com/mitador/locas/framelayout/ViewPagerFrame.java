/*
 * Shows a list of ads as a looping, auto-scrolling image slider with a circle page indicator. A
 * tap opens the ad's link in WebViewActivity, but only when the user is logged in. The constructor
 * inflates the layout and binds viewpager. setData then copies the ads and builds one slider per
 * ad, storing each slider's index in its bundle. onSliderClick reads that index back from ads, so
 * ads and the sliders must stay in the same order.
 */
package com.mitador.locas.framelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.infiniteindicator.InfiniteIndicatorLayout;
import com.dravoto.infiniteindicator.indicator.CircleIndicator;
import com.dravoto.infiniteindicator.slideview.BaseSliderView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.activity.web.WebViewActivity;
import com.mitador.locas.bean.database.SeleAds;
import com.mitador.locas.utils.Info;
import com.mitador.locas.view.SiftSliderView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFrame extends FrameLayout implements
		BaseSliderView.OnSliderClickListener {

	@Bind(R.id.sift_viewpager)
	protected InfiniteIndicatorLayout viewpager;
	private View view;
	/**
	 * True only when more than one ad is set; it decides whether the page indicator is visible.
	 */
	private boolean isShow = false;
	/**
	 * Kept in slider order so that the pos index stored in a slider maps straight to its ad.
	 */
	protected List<SeleAds> ads = new ArrayList<>();

	public ViewPagerFrame(Context context) {
		super(context);
		initView();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		view = LayoutInflater.from(getContext()).inflate(R.layout.sift_viewpager, null);
		ButterKnife.bind(this, view);
		// AbsListView params let this frame sit directly inside a ListView or GridView at full
		// width and content height.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		setLayoutParams(lp);
		addView(view);
	}

	/**
	 * Replaces ads, while the sliders are cleared and rebuilt from
	 * imgs on every call.
	 */
	public void setData(List<SeleAds> imgs) {
		ads.clear();
		ads.addAll(imgs);
		// For example, one ad leaves isShow false and the indicator hidden; two or more ads show
		// it.
		if (imgs.size() > 1) {
			isShow = true;
		} else {
			isShow = false;
		}
		// Old sliders are dropped first so that repeated calls do not stack pages.
		viewpager.removeAllSliders();
		if (imgs != null) {
			for (int i = 0; i < imgs.size(); i++) {
				SiftSliderView textSliderView = new SiftSliderView(getContext());
				if ("".equals(imgs.get(i).getImg_suffix())) {
					textSliderView
							.image("drawable://2130838044");
				} else {
					textSliderView.image(imgs.get(i).getImg_suffix());
				}
				textSliderView.setScaleType(BaseSliderView.ScaleType.Fit)
						.showImageResForEmpty(R.drawable.rectangle_default)
						.setOnSliderClickListener(this);

				// add your extra information
				textSliderView.getBundle().putInt("pos", i);
				// The pos value stored just above is what onSliderClick later uses to index into
				// ads.
				viewpager.addSlider(textSliderView);
			}
			// Scrolling at this interval starts only once startAutoScroll is called.
			viewpager.setInterval(2000);
			viewpager.setInfinite(true);
			viewpager.setIndicatorPosition();
			CircleIndicator indicator = (CircleIndicator) viewpager
					.getPagerIndicator();
			// The radius of 4 is in dp; for example, at a density of 3.0 it becomes 12 pixels.
			float density = getResources().getDisplayMetrics().density;
			indicator.setRadius(4 * density);
			indicator.setPageColor(Color.WHITE);
			indicator.setFillColor(0xFFFF6600);
			indicator.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}

	public void startAutoScroll() {
		viewpager.startAutoScroll();
	}
	
	public void stopAutoScroll(){
		viewpager.stopAutoScroll();
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// Taps are ignored unless AppContext.login() returns true.
		if (AppContext.login()) {
			int pos = slider.getBundle().getInt("pos");
			SeleAds seleAds = ads.get(pos);
			skipWeb(seleAds);
		}
	}
	
	protected void skipWeb(SeleAds seleAds) {
		String url = seleAds.getLink();
		// An empty link opens nothing; any other link goes through Info.getDataUrl before it
		// reaches WebViewActivity.
		if(!"".equals(url)){
			Intent intent = new Intent(getContext(), WebViewActivity.class);
			intent.putExtra("url", Info.getDataUrl(url));
			intent.putExtra("title", seleAds.getName());
			getContext().startActivity(intent);
		}
    }
}
