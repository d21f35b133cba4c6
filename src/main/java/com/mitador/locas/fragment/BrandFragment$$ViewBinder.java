/*
 * Binds BrandFragment's three views by layout id (the empty-message RelativeLayout, the
 * pull-to-refresh list and the pull-to-refresh grid) and clears them again on unbind.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshGridView;
import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class BrandFragment$$ViewBinder<T extends BrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails at bind time. The quoted
    // string only names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_empty_message_fragment_brand, "field 'tv_empty_message_fragment_brand'");
    target.tv_empty_message_fragment_brand = (RelativeLayout) finder.castView(view, R.id.tv_empty_message_fragment_brand, "field 'tv_empty_message_fragment_brand'");
    view = finder.findRequiredView(source, R.id.rcv_brand_listview, "field 'listView'");
    target.listView = (PullToRefreshListView) finder.castView(view, R.id.rcv_brand_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rcv_brand_gridview, "field 'gridView'");
    target.gridView = (PullToRefreshGridView) finder.castView(view, R.id.rcv_brand_gridview, "field 'gridView'");
  }

  /**
   * Unbind nulls all three fields. This is why BrandFragment's handler checks the views for null
   * before stopping their refresh.
   */
  @Override public void unbind(T target) {
    target.tv_empty_message_fragment_brand = null;
    target.listView = null;
    target.gridView = null;
  }
}
