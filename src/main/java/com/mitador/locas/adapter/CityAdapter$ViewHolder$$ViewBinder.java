/*
 * Binds the three views of a city list row into CityAdapter.ViewHolder by layout id: the section
 * header layout, its title text and the city name. unbind nulls them again.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the quoted field when the id is missing from the row or
   * the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.city_item_layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.city_item_layout, "field 'layout'");
    view = (View) finder.findRequiredView(source, R.id.city_item_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.city_item_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.city_item_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.city_item_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.name = null;
    target.title = null;
  }
}
