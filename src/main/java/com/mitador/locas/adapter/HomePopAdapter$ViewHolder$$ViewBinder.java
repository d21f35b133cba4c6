/*
 * Looks up a home pop row's name TextView and image ImageView by id and assigns them to the
 * holder's fields; unbind nulls both. The quoted field names appear in ButterKnife's error if an
 * id is missing or a view has the wrong type.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class HomePopAdapter$ViewHolder$$ViewBinder<T extends HomePopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_home_pop_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_home_pop_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_home_pop_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_home_pop_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.image = null;
  }
}
