/*
 * Wires the blacklist screen by binding the list view and the empty-state layout to fields, and
 * gives the back view a debouncing click listener that calls the activity's back method. unbind
 * clears only the two fields.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class BlacklistActivity$$ViewBinder<T extends com.mitador.locas.activity.BlacklistActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blacklist_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.blacklist_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.aty_blacklist_nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.aty_blacklist_nodata, "field 'nodata'");
    // This view is found only to attach the click listener, so no field receives it.
    view = finder.findRequiredView(source, R.id.blacklist_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.nodata = null;
  }
}
