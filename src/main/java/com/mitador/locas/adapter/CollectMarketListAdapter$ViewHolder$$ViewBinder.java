/*
 * Binds a CollectMarketListAdapter.ViewHolder to its row: bind looks up the name, distance and
 * image views in the source by id and assigns them to the holder's fields, and unbind clears those
 * fields again. ButterKnife.bind in the holder's constructor reaches this class through its name,
 * so the ids here must match the holder's @Bind annotations.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class CollectMarketListAdapter$ViewHolder$$ViewBinder<T extends CollectMarketListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_item_marketlist_name_new, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.list_item_marketlist_name_new, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.list_item_marketlist_distance_new, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.list_item_marketlist_distance_new, "field 'distance'");
    view = (View) finder.findRequiredView(source, R.id.list_item_marketlist_image_new, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.list_item_marketlist_image_new, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.distance = null;
    target.image = null;
  }
}
