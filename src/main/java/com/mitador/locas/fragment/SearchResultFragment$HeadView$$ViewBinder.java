/*
 * Fills the eight view fields of the search result header holder from the header view passed as
 * source, and nulls them again on unbind. The holder's constructor runs this binding, so every
 * field is set before the fragment attaches click handlers and text to the header.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SearchResultFragment$HeadView$$ViewBinder<T extends com.mitador.locas.fragment.SearchResultFragment.HeadView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_market_search_num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.item_market_search_num, "field 'num'");
    // The distance row is bound as a layout separate from the distance text, because the fragment
    // hides the whole row when a result has no distance.
    view = finder.findRequiredView(source, R.id.item_market_search_distance_notData, "field 'nodata'");
    target.nodata = (LinearLayout) finder.castView(view, R.id.item_market_search_distance_notData, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.item_market_search_distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.item_market_search_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.item_market_search_layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.item_market_search_layout, "field 'layout'");
    // 'more' and 'rel' use search_head_item ids rather than item_market ids; 'rel' is the control
    // that expands the list and 'more' is its count label.
    view = finder.findRequiredView(source, R.id.search_head_item_num, "field 'more'");
    target.more = (TextView) finder.castView(view, R.id.search_head_item_num, "field 'more'");
    view = finder.findRequiredView(source, R.id.search_head_item_rel, "field 'rel'");
    target.rel = (RelativeLayout) finder.castView(view, R.id.search_head_item_rel, "field 'rel'");
    view = finder.findRequiredView(source, R.id.item_market_search_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.item_market_search_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_market_search_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.item_market_search_name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.num = null;
    target.nodata = null;
    target.distance = null;
    target.layout = null;
    target.more = null;
    target.rel = null;
    target.image = null;
    target.name = null;
  }
}
