/*
 * Wires the like-list screen's views and listeners into a MyLikeActivity after its layout is
 * inflated, using ButterKnife's Finder against the given source. bind looks up each required view
 * and casts it into the matching field. It routes list item clicks to the activity's onItemClick
 * and debounced back-button clicks to back. unbind clears the four view fields again.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class MyLikeActivity$$ViewBinder<T extends MyLikeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    target.tv_no_data_tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    // The description names both the field and the handler, because this same view also gets the
    // item-click listener attached below.
    view = finder.findRequiredView(source, R.id.lv_my_like, "field 'lv_my_like' and method 'onItemClick'");
    target.lv_my_like = finder.castView(view, R.id.lv_my_like, "field 'lv_my_like'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_no_data_find, "field 'tab_no_data'");
    target.tab_no_data = finder.castView(view, R.id.tab_no_data_find, "field 'tab_no_data'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    target.iv_no_data_img = finder.castView(view, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    // Only a click handler is attached here and no field holds this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.activity_my_like_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_no_data_tv = null;
    target.lv_my_like = null;
    target.tab_no_data = null;
    target.iv_no_data_img = null;
  }
}
