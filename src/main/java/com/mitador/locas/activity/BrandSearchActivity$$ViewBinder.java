/*
 * Connects each view field of a BrandSearchActivity to the view with the matching resource id, and
 * later releases those fields. bind goes through twenty-one ids in turn. For each id it asks the
 * Finder for the required view inside source, casts it to the field's declared type and stores it
 * on target. unbind sets the same twenty-one fields back to null, so the two methods must stay in
 * step whenever a bound field is added or removed.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

/**
 * Generic in T so it can bind a BrandSearchActivity or any subclass, since it only writes the
 * protected fields declared there.
 */
public class BrandSearchActivity$$ViewBinder<T extends com.mitador.locas.activity.BrandSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches in, while target receives the fields, and one view
   * local is reused for every lookup. The quoted string names the field, not the id, because it is
   * the description the Finder reports when a required view is absent or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // This id is stored as a RelativeLayout, the field's declared type, despite its name. castView
    // converts to the field's type, so changing that view's class in the layout means changing the
    // field too.
    view = finder.findRequiredView(source, R.id.brand_search_PullToRefreshListView, "field 'brand_search_PullToRefreshListView'");
    target.brand_search_PullToRefreshListView = finder.castView(view, R.id.brand_search_PullToRefreshListView, "field 'brand_search_PullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.type_brand1, "field 'type_brand1'");
    target.type_brand1 = finder.castView(view, R.id.type_brand1, "field 'type_brand1'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    target.iv_no_data_img = finder.castView(view, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    view = finder.findRequiredView(source, R.id.ll_brand_content, "field 'll_brand_content'");
    target.ll_brand_content = finder.castView(view, R.id.ll_brand_content, "field 'll_brand_content'");
    view = finder.findRequiredView(source, R.id.activity_brand_title1, "field 'activity_brand_title1'");
    target.activity_brand_title1 = finder.castView(view, R.id.activity_brand_title1, "field 'activity_brand_title1'");
    // Here the field name differs from the id: brand_search_listView is stored in listView. Later
    // pairs such as tab_no_data_brand_search to tab_no_data and tv_current_floor to current_floor
    // follow the same pattern.
    view = finder.findRequiredView(source, R.id.brand_search_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.brand_search_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tab_no_data_brand_search, "field 'tab_no_data'");
    target.tab_no_data = finder.castView(view, R.id.tab_no_data_brand_search, "field 'tab_no_data'");
    view = finder.findRequiredView(source, R.id.tv_current_floor, "field 'current_floor'");
    target.current_floor = finder.castView(view, R.id.tv_current_floor, "field 'current_floor'");
    view = finder.findRequiredView(source, R.id.rl_all_floor, "field 'all_floor'");
    target.all_floor = finder.castView(view, R.id.rl_all_floor, "field 'all_floor'");
    view = finder.findRequiredView(source, R.id.activity_brand_search, "field 'activity_brand_search'");
    target.activity_brand_search = finder.castView(view, R.id.activity_brand_search, "field 'activity_brand_search'");
    view = finder.findRequiredView(source, R.id.activity_brand_back, "field 'activity_brand_back'");
    target.activity_brand_back = finder.castView(view, R.id.activity_brand_back, "field 'activity_brand_back'");
    view = finder.findRequiredView(source, R.id.tv_cancle_brand, "field 'cancle_brand'");
    target.cancle_brand = finder.castView(view, R.id.tv_cancle_brand, "field 'cancle_brand'");
    view = finder.findRequiredView(source, R.id.tv_empty_message, "field 'tv_empty_message'");
    target.tv_empty_message = finder.castView(view, R.id.tv_empty_message, "field 'tv_empty_message'");
    view = finder.findRequiredView(source, R.id.lv_search_result, "field 'lv_search_result'");
    target.lv_search_result = finder.castView(view, R.id.lv_search_result, "field 'lv_search_result'");
    view = finder.findRequiredView(source, R.id.type_brand2, "field 'type_brand2'");
    target.type_brand2 = finder.castView(view, R.id.type_brand2, "field 'type_brand2'");
    view = finder.findRequiredView(source, R.id.cet_search_key, "field 'cet_search_key'");
    target.cet_search_key = finder.castView(view, R.id.cet_search_key, "field 'cet_search_key'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    target.tv_no_data_tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    view = finder.findRequiredView(source, R.id.type_brand3, "field 'type_brand3'");
    target.type_brand3 = finder.castView(view, R.id.type_brand3, "field 'type_brand3'");
    view = finder.findRequiredView(source, R.id.iv_all_floor_img, "field 'iv_all_floor_img'");
    target.iv_all_floor_img = finder.castView(view, R.id.iv_all_floor_img, "field 'iv_all_floor_img'");
    view = finder.findRequiredView(source, R.id.activity_brand_title2, "field 'activity_brand_title2'");
    target.activity_brand_title2 = finder.castView(view, R.id.activity_brand_title2, "field 'activity_brand_title2'");
    view = finder.findRequiredView(source, R.id.lv_floor, "field 'lv_floor'");
    target.lv_floor = finder.castView(view, R.id.lv_floor, "field 'lv_floor'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops holding its views.
   * It does not touch adapters or listeners attached to them.
   */
  @Override public void unbind(T target) {
    target.brand_search_PullToRefreshListView = null;
    target.type_brand1 = null;
    target.iv_no_data_img = null;
    target.ll_brand_content = null;
    target.activity_brand_title1 = null;
    target.listView = null;
    target.tab_no_data = null;
    target.current_floor = null;
    target.all_floor = null;
    target.activity_brand_search = null;
    target.activity_brand_back = null;
    target.cancle_brand = null;
    target.tv_empty_message = null;
    target.lv_search_result = null;
    target.type_brand2 = null;
    target.cet_search_key = null;
    target.tv_no_data_tv = null;
    target.type_brand3 = null;
    target.iv_all_floor_img = null;
    target.activity_brand_title2 = null;
    target.lv_floor = null;
  }
}
