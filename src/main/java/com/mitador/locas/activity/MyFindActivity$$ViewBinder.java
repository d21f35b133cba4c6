/*
 * Binds five required views of the find layout to the activity's fields. It also attaches a click
 * listener to the back view that forwards to the activity's back method. unbind nulls the five
 * fields but does not touch the listener.
 */
package com.mitador.locas.activity;

import android.view.View;

import com.mitador.locas.R;

public class MyFindActivity$$ViewBinder<T extends com.mitador.locas.activity.MyFindActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted description if the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.item_no_data_layout, "field 'find'");
    target.find = finder.castView(view, R.id.item_no_data_layout, "field 'find'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'img'");
    target.img = finder.castView(view, R.id.iv_no_data_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.aty_my_find_title, "field 'title'");
    target.title = finder.castView(view, R.id.aty_my_find_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.aty_my_find_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.aty_my_find_listView, "field 'listView'");
    // The back view is looked up only to receive the listener. No field keeps it, which is why
    // unbind lists no back entry.
    view = finder.findRequiredView(source, R.id.aty_my_find_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.find = null;
    target.img = null;
    target.tv = null;
    target.title = null;
    target.listView = null;
  }
}
