/*
 * Binds the distance and name TextViews of an all-branches row to
 * BrandHomePageAllSubbranchAdapter.ViewHolder. A missing id fails with the quoted field
 * description, and unbind nulls both fields.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BrandHomePageAllSubbranchAdapter$ViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.BrandHomePageAllSubbranchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_distance_all, "field 'distance'");
    target.distance = finder.castView(view, R.id.tv_distance_all, "field 'distance'");
    view = finder.findRequiredView(source, R.id.tv_name_all, "field 'subbranch_name'");
    target.subbranch_name = finder.castView(view, R.id.tv_name_all, "field 'subbranch_name'");
  }

  @Override public void unbind(T target) {
    target.distance = null;
    target.subbranch_name = null;
  }
}
