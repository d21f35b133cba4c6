/*
 * Binds the four views of SelectAdapter.ViewHolder (image, title, name and distance) from an
 * item_base_select row, and clears them in unbind. Each lookup uses findRequiredView, so a row
 * missing any of the four ids throws during binding, and castView then checks the widget type. Any
 * @Bind field added to the holder needs a lookup here and a null reset in unbind.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SelectAdapter$ViewHolder$$ViewBinder<T extends SelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_base_select_distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.item_base_select_distance, "field 'distance'");
    view = (View) finder.findRequiredView(source, R.id.item_base_select_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.item_base_select_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.item_base_select_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.item_base_select_image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.item_base_select_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.item_base_select_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.distance = null;
    target.name = null;
    target.image = null;
    target.title = null;
  }
}
