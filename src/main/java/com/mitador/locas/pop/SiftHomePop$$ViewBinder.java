/*
 * Connects the list view in a SiftHomePop's inflated layout to its listView field, and clears that
 * field again on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

/**
 * Auto generated code from Butter Knife. Do not modify!
 */
public class SiftHomePop$$ViewBinder<T extends SiftHomePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so initView
    // can rely on listView being set.
    view = finder.findRequiredView(source, R.id.pop_more_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.pop_more_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
