/*
 * Binds a FavorAdapter.ViewHolder to its row view. bind finds the name, mName and image views by
 * id in the source, casts them to TextView or ImageView and assigns them to the matching fields,
 * and unbind sets those fields to null. The ids and field names must agree with the @Bind
 * annotations in the holder.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class FavorAdapter$ViewHolder$$ViewBinder<T extends FavorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_item_favor_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.list_item_favor_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.list_item_favor_mName, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.list_item_favor_mName, "field 'mName'");
    view = (View) finder.findRequiredView(source, R.id.list_item_favor_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.list_item_favor_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.mName = null;
    target.image = null;
  }
}
