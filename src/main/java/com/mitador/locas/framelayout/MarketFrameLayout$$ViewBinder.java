/*
 * Binds the eighteen view fields of MarketFrameLayout to views found by id in the inflated market
 * layout, and nulls them on unbind. The id for each field matches its @Bind annotation, so the two
 * must change together; the back field uses the frag_market_back2 id.
 */
package com.mitador.locas.framelayout;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketFrameLayout$$ViewBinder<T extends MarketFrameLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a layout lacking any one id stops binding with an error that quotes
   * the field name given as the last argument, so all eighteen views must exist in the layout.
   * castView returns the view cast to the type the target field declares, so a view of the wrong
   * class fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_market_address, "field 'address'");
    target.address = finder.castView(view, R.id.frag_market_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.market_collectImage, "field 'collectImage'");
    target.collectImage = finder.castView(view, R.id.market_collectImage, "field 'collectImage'");
    view = finder.findRequiredView(source, R.id.frag_market_topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.frag_market_topLayout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.frag_market_tabs, "field 'mIndicator'");
    // mIndicator and topLayout are typed with library classes, so the layout must use those exact
    // view classes for the cast to succeed.
    target.mIndicator = finder.castView(view, R.id.frag_market_tabs, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.market_collectBg, "field 'collectBg'");
    target.collectBg = finder.castView(view, R.id.market_collectBg, "field 'collectBg'");
    view = finder.findRequiredView(source, R.id.market_wifi_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.market_wifi_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.market_brand_num, "field 'num'");
    target.num = finder.castView(view, R.id.market_brand_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.market_wifi_time, "field 'time'");
    target.time = finder.castView(view, R.id.market_wifi_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.market_brandMap, "field 'brandMap'");
    target.brandMap = finder.castView(view, R.id.market_brandMap, "field 'brandMap'");
    view = finder.findRequiredView(source, R.id.market_wifi_brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.market_wifi_brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.frag_market_more, "field 'more'");
    target.more = finder.castView(view, R.id.frag_market_more, "field 'more'");
    view = finder.findRequiredView(source, R.id.frag_market_title, "field 'title'");
    target.title = finder.castView(view, R.id.frag_market_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.frag_market_viewpager, "field 'viewpager'");
    // viewpager must be a ViewPager, as setTab installs the pager adapter on it.
    target.viewpager = finder.castView(view, R.id.frag_market_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.frag_market_back2, "field 'back'");
    target.back = finder.castView(view, R.id.frag_market_back2, "field 'back'");
    view = finder.findRequiredView(source, R.id.frag_market_image, "field 'image'");
    target.image = finder.castView(view, R.id.frag_market_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.market_wifi_wifi, "field 'wifi'");
    target.wifi = finder.castView(view, R.id.market_wifi_wifi, "field 'wifi'");
    view = finder.findRequiredView(source, R.id.market_collectTv, "field 'collectTv'");
    target.collectTv = finder.castView(view, R.id.market_collectTv, "field 'collectTv'");
    view = finder.findRequiredView(source, R.id.market_wifi_rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.market_wifi_rel, "field 'rel'");
  }

  /**
   * Clearing every field drops the references to the old view tree; the layout's click and data
   * methods would then fail on these null fields if called.
   */
  @Override public void unbind(T target) {
    target.address = null;
    target.collectImage = null;
    target.topLayout = null;
    target.mIndicator = null;
    target.collectBg = null;
    target.tv = null;
    target.num = null;
    target.time = null;
    target.brandMap = null;
    target.brand = null;
    target.more = null;
    target.title = null;
    target.viewpager = null;
    target.back = null;
    target.image = null;
    target.wifi = null;
    target.collectTv = null;
    target.rel = null;
  }
}
