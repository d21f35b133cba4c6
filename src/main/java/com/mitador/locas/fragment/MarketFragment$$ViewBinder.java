/*
 * Binds the views of a MarketFragment to its fields and releases them again. bind looks up each
 * required view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. It then attaches a click handler to the reload view that forwards to
 * target.reload. unbind resets every field that bind assigned, so the fragment stops holding its
 * views.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class MarketFragment$$ViewBinder<T extends com.mitador.locas.fragment.MarketFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is not present in the inflated layout, so every id used here
   * must exist there. The quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    target.iv_no_data_img = finder.castView(view, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    target.tv_no_data_tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    view = finder.findRequiredView(source, R.id.frag_market_unloc, "field 'unloc'");
    target.unloc = finder.castView(view, R.id.frag_market_unloc, "field 'unloc'");
    view = finder.findRequiredView(source, R.id.frag_market_loc, "field 'loc'");
    target.loc = finder.castView(view, R.id.frag_market_loc, "field 'loc'");
    view = finder.findRequiredView(source, R.id.frag_market_nearby, "field 'nearby'");
    target.nearby = finder.castView(view, R.id.frag_market_nearby, "field 'nearby'");
    view = finder.findRequiredView(source, R.id.rl_no_data_listview, "field 'rl_no_data_listview'");
    target.rl_no_data_listview = finder.castView(view, R.id.rl_no_data_listview, "field 'rl_no_data_listview'");
    view = finder.findRequiredView(source, R.id.tab_no_data_market_list, "field 'tab_no_data'");
    target.tab_no_data = finder.castView(view, R.id.tab_no_data_market_list, "field 'tab_no_data'");
    view = finder.findRequiredView(source, R.id.frag_market_city, "field 'city'");
    target.city = finder.castView(view, R.id.frag_market_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.tab_no_connect_internet_market_list, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.tab_no_connect_internet_market_list, "field 'rl_nodata'");
    view = finder.findRequiredView(source, R.id.frag_market_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.frag_market_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.frag_market_search, "field 'search'");
    target.search = finder.castView(view, R.id.frag_market_search, "field 'search'");
    // The reload view is not stored in a field. It is looked up only to attach the click handler,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    // DebouncingOnClickListener drops further clicks until the main looper has run again, so a
    // quick double tap calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reload(p0);
      }
    });
  }

  /**
   * Must mirror bind: a field added to bind needs a matching reset here, or the fragment keeps a
   * stale view after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.iv_no_data_img = null;
    target.tv_no_data_tv = null;
    target.unloc = null;
    target.loc = null;
    target.nearby = null;
    target.rl_no_data_listview = null;
    target.tab_no_data = null;
    target.city = null;
    target.rl_nodata = null;
    target.listview = null;
    target.search = null;
  }
}
