/*
 * Connects each view field of SearchAllAdapter.ViewHolder to its view in an item row, and later
 * lets those views go. bind looks up eleven ids in the source view through the ButterKnife Finder,
 * casts each result to the field's widget type and stores it on the target. unbind sets the same
 * eleven fields back to null. Both methods must stay in step with the @Bind fields of the holder,
 * so a field added there needs a matching lookup and a matching reset here.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SearchAllAdapter$ViewHolder$$ViewBinder<T extends SearchAllAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with the field description in its message, when an id is not in the
   * row. A layout missing any of these eleven views therefore fails at binding instead of leaving
   * a null field, and castView then checks the widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_market_search_distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.item_market_search_distance, "field 'distance'");
    view = (View) finder.findRequiredView(source, R.id.item_search_storeDistance, "field 'storeDistance'");
    target.storeDistance = (TextView) finder.castView(view, R.id.item_search_storeDistance, "field 'storeDistance'");
    view = (View) finder.findRequiredView(source, R.id.item_market_search_distance_notData, "field 'notDistance'");
    target.notDistance = (LinearLayout) finder.castView(view, R.id.item_market_search_distance_notData, "field 'notDistance'");
    view = (View) finder.findRequiredView(source, R.id.item_market_search_num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.item_market_search_num, "field 'num'");
    view = (View) finder.findRequiredView(source, R.id.item_search_storeImage, "field 'storeImage'");
    target.storeImage = (ImageView) finder.castView(view, R.id.item_search_storeImage, "field 'storeImage'");
    view = (View) finder.findRequiredView(source, R.id.item_search_store, "field 'store'");
    target.store = (LinearLayout) finder.castView(view, R.id.item_search_store, "field 'store'");
    view = (View) finder.findRequiredView(source, R.id.item_market_search_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.item_market_search_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.item_market_search_layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.item_market_search_layout, "field 'layout'");
    view = (View) finder.findRequiredView(source, R.id.item_market_search_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.item_market_search_image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.item_search_storeName, "field 'storeName'");
    target.storeName = (TextView) finder.castView(view, R.id.item_search_storeName, "field 'storeName'");
    view = (View) finder.findRequiredView(source, R.id.item_search_notStoreDistance, "field 'notStoreDistance'");
    target.notStoreDistance = (LinearLayout) finder.castView(view, R.id.item_search_notStoreDistance, "field 'notStoreDistance'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views, so a holder used after
   * this hits null fields.
   */
  @Override public void unbind(T target) {
    target.distance = null;
    target.storeDistance = null;
    target.notDistance = null;
    target.num = null;
    target.storeImage = null;
    target.store = null;
    target.name = null;
    target.layout = null;
    target.image = null;
    target.storeName = null;
    target.notStoreDistance = null;
  }
}
