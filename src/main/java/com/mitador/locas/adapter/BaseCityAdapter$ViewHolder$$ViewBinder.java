/*
 * Binds the one TextView of a BaseCityAdapter.ViewHolder from item_base_city_text, and nulls it on
 * unbind. findRequiredView fails if the row has no such view.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BaseCityAdapter$ViewHolder$$ViewBinder<T extends BaseCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_base_city_text, "field 'text'");
    target.text = finder.castView(view, R.id.item_base_city_text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
