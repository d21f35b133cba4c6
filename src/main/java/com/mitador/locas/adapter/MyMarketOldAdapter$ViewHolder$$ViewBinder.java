/*
 * Attaches the seven views of an old-layout row to MyMarketOldAdapter.ViewHolder for ButterKnife,
 * which reaches this binder from the holder's constructor. bind finds each view by its id, casts
 * it and assigns it to the holder field of the same name. unbind nulls the same seven fields.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MyMarketOldAdapter$ViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.MyMarketOldAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A required view missing from source, or a view of a type the field cannot hold, ends binding
    // with an error that quotes the field name.
    View view;
    view = finder.findRequiredView(source, R.id.list_item_marketlist_collImage, "field 'collImage'");
    target.collImage = finder.castView(view, R.id.list_item_marketlist_collImage, "field 'collImage'");
    view = finder.findRequiredView(source, R.id.city_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.city_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.list_item_marketlist_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_image, "field 'image'");
    target.image = finder.castView(view, R.id.list_item_marketlist_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_name, "field 'name'");
    target.name = finder.castView(view, R.id.list_item_marketlist_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_collect, "field 'collect'");
    target.collect = finder.castView(view, R.id.list_item_marketlist_collect, "field 'collect'");
    view = finder.findRequiredView(source, R.id.city_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.city_item_layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the row's views be released together with the row.
    target.collImage = null;
    target.title = null;
    target.distance = null;
    target.image = null;
    target.name = null;
    target.collect = null;
    target.layout = null;
  }
}
