/*
 * Looks up five required views of the favorites layout by id, casts each to its field's declared
 * type and stores it on the activity. unbind then clears the same five fields.
 */
package com.mitador.locas.activity;

import android.view.View;

import com.mitador.locas.R;

public class MyFavorActivity$$ViewBinder<T extends com.mitador.locas.activity.MyFavorActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout. Every id bound here must therefore exist in activity_my_favor or in a layout it
    // includes.
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'image'");
    target.image = finder.castView(view, R.id.iv_no_data_img, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_no_data_layout, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.item_no_data_layout, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.aty_my_favor_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.aty_my_favor_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.aty_my_favor_back, "field 'back'");
    target.back = finder.castView(view, R.id.aty_my_favor_back, "field 'back'");
  }

  /**
   * Drops every view reference taken in bind, so the activity no longer holds the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.nodata = null;
    target.listview = null;
    target.tv = null;
    target.back = null;
  }
}
