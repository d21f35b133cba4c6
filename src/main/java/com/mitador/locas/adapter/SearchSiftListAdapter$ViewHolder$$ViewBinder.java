/*
 * Binds and clears the single tv field of SearchSiftListAdapter.ViewHolder. findRequiredView
 * throws if item_search_listview_tv is absent from the row, and unbind sets tv back to null.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SearchSiftListAdapter$ViewHolder$$ViewBinder<T extends SearchSiftListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_search_listview_tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.item_search_listview_tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
