/*
 * Shows a row of market ads as an auto-scrolling, looping image slider inside a frame layout. The
 * constructors inflate the slider layout and bind its view. setData then fills the markets list,
 * builds one slider page per entry with that entry's list index stored in the page's bundle, and
 * starts scrolling. A slider click reads the index back to find the ad and can open a web page for
 * it. startAutoScroll and stopAutoScroll let the owner pause and resume the slider.
 */
package com.mitador.locas.framelayout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.mitador.locas.bean.database.MarketAd;
import com.mitador.locas.utils.Info;
import com.mitador.locas.view.MarketSliderView;

import java.util.ArrayList;
import java.util.List;

public class MarketHeadLayout extends FrameLayout implements BaseSliderView.OnSliderClickListener {

    /**
     * Backing list for the slider pages; a page's bundle "pos" value is its index here, so pages
     * and entries must stay in step.
     */
    protected List<MarketAd> markets;
    @Bind(R.id.market_viewpager)
    protected InfiniteIndicatorLayout viewpager;

    public MarketHeadLayout(Context context) {
        this(context, null);
    }

    public MarketHeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.market_viewpager, null);
        ButterKnife.bind(this, view);
        // AbsListView params, the kind a ListView takes for its children and headers, set to full
        // width and content height.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        addView(view);
        markets = new ArrayList<MarketAd>();
    }

    /**
     * time is multiplied by 1000 for the interval, so 5 gives 5000. With 3 ads there are 3 pages
     * and the dot indicator shows; with 1 ad there are 2 identical pages and the indicator is
     * hidden; an empty list adds no pages.
     */
    public void setData(List<MarketAd> list, int time) {
        boolean isShow = false;
        if (list.size() > 1) {
            markets.addAll(list);
            isShow = true;
        } else {
            // a single ad is added twice so the slider can still loop
            markets.addAll(list);
            markets.addAll(list);
        }
        viewpager.removeAllSliders();
        for (int i = 0; i < markets.size(); i++) {
            MarketSliderView textSliderView = new MarketSliderView(getContext());
            // An empty image string falls back to the default rectangle drawable instead of a URL
            // load.
            if ("".equals(markets.get(i).getImage())) {
                textSliderView.image(R.drawable.rectangle_default);
            } else {
                textSliderView.image(markets.get(i).getImage());
            }

            textSliderView.setScaleType(BaseSliderView.ScaleType.Fit).showImageResForEmpty(R.drawable.rectangle_default).setOnSliderClickListener(this);
            textSliderView.getBundle()
                    .putInt("pos", i);
            viewpager.addSlider(textSliderView);
        }
        viewpager.setInterval(time * 1000);
        viewpager.setInfinite(true);
        viewpager.setIndicatorPosition();
        CircleIndicator indicator = (CircleIndicator) viewpager.getPagerIndicator();
        float density = getResources().getDisplayMetrics().density;
        // The radius scales with screen density: at density 2.0 the dots get a radius of 6 pixels.
        indicator.setRadius(3 * density);
        indicator.setPageColor(0xFFFFFFFF);
        indicator.setFillColor(0xFFFF6600);
        indicator.setVisibility(isShow ? VISIBLE : GONE);
        viewpager.startAutoScroll();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Clicks do nothing unless AppContext.login() returns true, and an ad with an empty link
        // opens nothing.
        if (AppContext.login()) {
            int pos = slider.getBundle().getInt("pos");
            MarketAd item = markets.get(pos);
            // 跳转页面
            if (!TextUtils.isEmpty(item.getLink())) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", Info.getDataUrl(item.getLink()));
                intent.putExtra("title", item.getName());
                getContext().startActivity(intent);
            }
        }
    }

    public void startAutoScroll() {
        viewpager.startAutoScroll();
    }

    public void stopAutoScroll() {
        viewpager.stopAutoScroll();
    }
}
