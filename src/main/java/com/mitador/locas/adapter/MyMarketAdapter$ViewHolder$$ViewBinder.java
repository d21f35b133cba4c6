/*
 * Connects one row of list_item_marketlist to MyMarketAdapter.ViewHolder for ButterKnife, which
 * reaches this binder from the holder's constructor. bind looks up all seven views by id and
 * stores each one in the matching holder field. unbind sets those same fields back to null.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MyMarketAdapter$ViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.MyMarketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // For each field, findRequiredView requires the id to exist under source and castView converts
    // it to the field's declared type. If either step fails, binding stops with an error quoting
    // the field.
    View view;
    view = finder.findRequiredView(source, R.id.list_item_marketlist_collImage, "field 'collImage'");
    target.collImage = finder.castView(view, R.id.list_item_marketlist_collImage, "field 'collImage'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_name, "field 'name'");
    target.name = finder.castView(view, R.id.list_item_marketlist_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_image, "field 'image'");
    target.image = finder.castView(view, R.id.list_item_marketlist_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.list_item_marketlist_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.city_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.city_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.city_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.city_item_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_collect, "field 'collect'");
    target.collect = finder.castView(view, R.id.list_item_marketlist_collect, "field 'collect'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the holder from holding on to views of a row that is no longer
    // bound.
    target.collImage = null;
    target.name = null;
    target.image = null;
    target.distance = null;
    target.title = null;
    target.layout = null;
    target.collect = null;
  }
}
