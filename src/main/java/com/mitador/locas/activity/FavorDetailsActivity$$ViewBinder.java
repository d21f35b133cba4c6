/*
 * Wires the activity's widget fields to views in its layout and clears them again. bind looks up
 * each of fourteen ids in the given source, casts each view to the field's declared type and
 * assigns it. unbind sets the same fourteen fields back to null. The activity's fields stay
 * non-private because this class, in the same package, assigns them directly. A field bound here
 * but left out of unbind would keep its view referenced after unbinding.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class FavorDetailsActivity$$ViewBinder<T extends com.mitador.locas.activity.FavorDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from source, the finder throws, and the quoted
   * field text names the failing field in that error. The layout must therefore contain all
   * fourteen ids before binding. source is the object searched, while target only receives the
   * results.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_favor_details_collect, "field 'collect'");
    // castView converts the view to the field's type (LinearLayout, ImageView, TextView and so
    // on), so a layout view of another class fails here rather than later in the activity.
    target.collect = finder.castView(view, R.id.activity_favor_details_collect, "field 'collect'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_img, "field 'img'");
    target.img = finder.castView(view, R.id.activity_favor_details_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_favor_num, "field 'num'");
    target.num = finder.castView(view, R.id.activity_favor_details_favor_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.favor_details_mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.favor_details_mask, "field 'mask'");
    view = finder.findRequiredView(source, R.id.tv_used_time, "field 'tv_used_time'");
    target.tv_used_time = finder.castView(view, R.id.tv_used_time, "field 'tv_used_time'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_collectImage, "field 'collectImage'");
    target.collectImage = finder.castView(view, R.id.activity_favor_details_collectImage, "field 'collectImage'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_back, "field 'back'");
    target.back = finder.castView(view, R.id.activity_favor_details_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_tv_desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.activity_favor_details_tv_desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_title, "field 'title'");
    target.title = finder.castView(view, R.id.activity_favor_details_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_share, "field 'share'");
    target.share = finder.castView(view, R.id.activity_favor_details_share, "field 'share'");
    view = finder.findRequiredView(source, R.id.tv_verifyTips, "field 'tv_verifyTips'");
    target.tv_verifyTips = finder.castView(view, R.id.tv_verifyTips, "field 'tv_verifyTips'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_bt_favor, "field 'favor'");
    target.favor = finder.castView(view, R.id.activity_favor_details_bt_favor, "field 'favor'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.activity_favor_details_tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.activity_favor_details_tv_desc_details, "field 'details'");
    target.details = finder.castView(view, R.id.activity_favor_details_tv_desc_details, "field 'details'");
  }

  /**
   * Drops every view reference set in bind, so any later use of these fields in the activity sees
   * null.
   */
  @Override public void unbind(T target) {
    target.collect = null;
    target.img = null;
    target.num = null;
    target.mask = null;
    target.tv_used_time = null;
    target.collectImage = null;
    target.back = null;
    target.desc = null;
    target.title = null;
    target.share = null;
    target.tv_verifyTips = null;
    target.favor = null;
    target.time = null;
    target.details = null;
  }
}
