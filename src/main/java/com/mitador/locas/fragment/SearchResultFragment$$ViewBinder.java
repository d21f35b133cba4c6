/*
 * Binds the search result fragment's pull-to-refresh list and empty-state layout to its fields
 * from the inflated source. On unbind it clears both fields, so the fragment no longer holds those
 * views.
 */
package com.mitador.locas.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;
import com.mitador.locas.widget.NoDataLayout;

public class SearchResultFragment$$ViewBinder<T extends com.mitador.locas.fragment.SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without these views breaks binding at once.
    view = finder.findRequiredView(source, R.id.framelayout_search_listview, "field 'pullListView'");
    target.pullListView = (PullToRefreshListView) finder.castView(view, R.id.framelayout_search_listview, "field 'pullListView'");
    view = finder.findRequiredView(source, R.id.framelayout_search_notData, "field 'nodata'");
    target.nodata = (NoDataLayout) finder.castView(view, R.id.framelayout_search_notData, "field 'nodata'");
  }

  @Override
  public void unbind(T target) {
    target.pullListView = null;
    target.nodata = null;
  }
}
