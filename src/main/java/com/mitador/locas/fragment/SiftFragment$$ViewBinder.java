/*
 * Looks up each view that SiftFragment needs in the given source by resource id, casts it into the
 * matching fragment field, and attaches click handlers that call the fragment's reLoad, selectCity
 * and selectSearch methods. unbind later nulls the same fields. bind must run before the fragment
 * touches any of these fields, because initData uses them directly.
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

public class SiftFragment$$ViewBinder<T extends SiftFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // absent, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.sift_change, "field 'change'");
    target.change = finder.castView(view, R.id.sift_change, "field 'change'");
    view = finder.findRequiredView(source, R.id.sift_listview, "field 'pullListview'");
    target.pullListview = finder.castView(view, R.id.sift_listview, "field 'pullListview'");
    view = finder.findRequiredView(source, R.id.sift_nodata, "field 'notData'");
    target.notData = finder.castView(view, R.id.sift_nodata, "field 'notData'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'reload' and method 'reLoad'");
    target.reload = finder.castView(view, R.id.tv_reload, "field 'reload'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reLoad();
      }
    });
    view = finder.findRequiredView(source, R.id.frag_sift_city, "field 'city' and method 'selectCity'");
    target.city = finder.castView(view, R.id.frag_sift_city, "field 'city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectCity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.tab_nodata, "field 'rl_nodata'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'image'");
    target.image = finder.castView(view, R.id.iv_no_data_img, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv'");
    // The search view gets only a click handler and no field, which is why unbind does not clear
    // it.
    view = finder.findRequiredView(source, R.id.sift_search, "method 'selectSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectSearch(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the fragment's references to views of a layout being torn down;
    // the click listeners stay on the views themselves.
    target.change = null;
    target.pullListview = null;
    target.notData = null;
    target.reload = null;
    target.city = null;
    target.rl_nodata = null;
    target.image = null;
    target.tv = null;
  }
}
