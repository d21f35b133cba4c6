/*
 * Connects each of MarketLayout's twenty-four widget fields to the view with the matching id
 * inside a source view, and clears them again. bind looks up each id with findRequiredView, which
 * throws with a message naming the quoted field if the id is absent, then casts the view to the
 * field's declared type. unbind sets the same twenty-four fields to null, so the target stops
 * holding those views.
 */
package com.mitador.locas.framelayout;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketLayout$$ViewBinder<T extends com.mitador.locas.framelayout.MarketLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view tree that is searched. MarketLayout.initView passes the freshly inflated
   * layout rather than the FrameLayout itself, so these lookups run before that layout is added as
   * a child.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch View is reused for every lookup. Each pair of statements first finds the view
    // and then casts it, so a mismatch between the layout's widget type and the field's type
    // surfaces here, at bind time, rather than at first use.
    View view;
    view = finder.findRequiredView(source, R.id.activity_home_market_gridview, "field 'gridview'");
    // castView infers the target type from the field being assigned (here MyGridView); the id and
    // description are passed again only for the error message if the cast fails.
    target.gridview = finder.castView(view, R.id.activity_home_market_gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ll_all_favor, "field 'll_all_favor'");
    target.ll_all_favor = finder.castView(view, R.id.ll_all_favor, "field 'll_all_favor'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.ll_comment, "field 'll_comment'");
    view = finder.findRequiredView(source, R.id.iv_hot_more, "field 'iv_hot_more'");
    target.iv_hot_more = finder.castView(view, R.id.iv_hot_more, "field 'iv_hot_more'");
    view = finder.findRequiredView(source, R.id.activity_home_market_image, "field 'image'");
    target.image = finder.castView(view, R.id.activity_home_market_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tvlv_favor, "field 'tvlv_favor'");
    target.tvlv_favor = finder.castView(view, R.id.tvlv_favor, "field 'tvlv_favor'");
    view = finder.findRequiredView(source, R.id.item_market_foot_tv, "field 'comment'");
    target.comment = finder.castView(view, R.id.item_market_foot_tv, "field 'comment'");
    view = finder.findRequiredView(source, R.id.iv_favor_more, "field 'iv_favor_more'");
    target.iv_favor_more = finder.castView(view, R.id.iv_favor_more, "field 'iv_favor_more'");
    // Field names do not follow the ids: layout receives the title container's id, while the field
    // called title is bound to a separate id further down.
    view = finder.findRequiredView(source, R.id.activity_home_market_title, "field 'layout'");
    target.layout = finder.castView(view, R.id.activity_home_market_title, "field 'layout'");
    view = finder.findRequiredView(source, R.id.activity_home_market_wifi_time, "field 'time'");
    target.time = finder.castView(view, R.id.activity_home_market_wifi_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.activity_home_market_rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.activity_home_market_rel, "field 'rel'");
    view = finder.findRequiredView(source, R.id.activity_home_market_collectBg, "field 'collectBg'");
    target.collectBg = finder.castView(view, R.id.activity_home_market_collectBg, "field 'collectBg'");
    view = finder.findRequiredView(source, R.id.activity_home_market_collectImage, "field 'collectImage'");
    target.collectImage = finder.castView(view, R.id.activity_home_market_collectImage, "field 'collectImage'");
    view = finder.findRequiredView(source, R.id.activity_home_market_wifi_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.activity_home_market_wifi_tv, "field 'tv'");
    // target.view is the field named view on MarketLayout, not the local scratch variable of the
    // same name that has just been reassigned.
    view = finder.findRequiredView(source, R.id.activity_home_market_view, "field 'view'");
    target.view = finder.castView(view, R.id.activity_home_market_view, "field 'view'");
    view = finder.findRequiredView(source, R.id.tvlv_hot, "field 'tvlv_hot'");
    target.tvlv_hot = finder.castView(view, R.id.tvlv_hot, "field 'tvlv_hot'");
    view = finder.findRequiredView(source, R.id.factivity_home_market_title, "field 'title'");
    target.title = finder.castView(view, R.id.factivity_home_market_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.activity_home_market_collectTv, "field 'collectTv'");
    target.collectTv = finder.castView(view, R.id.activity_home_market_collectTv, "field 'collectTv'");
    view = finder.findRequiredView(source, R.id.activity_home_market_address, "field 'address'");
    target.address = finder.castView(view, R.id.activity_home_market_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.ll_all_hot, "field 'll_all_hot'");
    target.ll_all_hot = finder.castView(view, R.id.ll_all_hot, "field 'll_all_hot'");
    view = finder.findRequiredView(source, R.id.activity_home_market_back_no, "field 'activity_home_market_back_no'");
    target.activity_home_market_back_no = finder.castView(view, R.id.activity_home_market_back_no, "field 'activity_home_market_back_no'");
    view = finder.findRequiredView(source, R.id.activity_home_market_more, "field 'more'");
    target.more = finder.castView(view, R.id.activity_home_market_more, "field 'more'");
    view = finder.findRequiredView(source, R.id.activity_home_market_back, "field 'back'");
    target.back = finder.castView(view, R.id.activity_home_market_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.activity_home_market_wifi_wifi, "field 'wifi'");
    target.wifi = finder.castView(view, R.id.activity_home_market_wifi_wifi, "field 'wifi'");
  }

  /**
   * Clears every reference that bind set, in the same order. No view is detached from the
   * hierarchy; only the fields are nulled, so any code that reads them after this call sees null.
   */
  @Override public void unbind(T target) {
    target.gridview = null;
    target.ll_all_favor = null;
    target.ll_comment = null;
    target.iv_hot_more = null;
    target.image = null;
    target.tvlv_favor = null;
    target.comment = null;
    target.iv_favor_more = null;
    target.layout = null;
    target.time = null;
    target.rel = null;
    target.collectBg = null;
    target.collectImage = null;
    target.tv = null;
    target.view = null;
    target.tvlv_hot = null;
    target.title = null;
    target.collectTv = null;
    target.address = null;
    target.ll_all_hot = null;
    target.activity_home_market_back_no = null;
    target.more = null;
    target.back = null;
    target.wifi = null;
  }
}
