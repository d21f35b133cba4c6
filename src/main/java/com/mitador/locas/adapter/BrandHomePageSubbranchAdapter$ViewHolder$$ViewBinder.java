/*
 * Binds the image, location icon, name and distance views of a branch row to
 * BrandHomePageSubbranchAdapter.ViewHolder. Each id is required in the source view and cast to the
 * field's type, and a missing id fails with the quoted field description. unbind nulls the four
 * fields so the holder releases the row's views.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BrandHomePageSubbranchAdapter$ViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.BrandHomePageSubbranchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_subbranch_img, "field 'subbranch_img'");
    target.subbranch_img = finder.castView(view, R.id.iv_subbranch_img, "field 'subbranch_img'");
    view = finder.findRequiredView(source, R.id.iv_subbranch_location, "field 'subbranch_location'");
    target.subbranch_location = finder.castView(view, R.id.iv_subbranch_location, "field 'subbranch_location'");
    view = finder.findRequiredView(source, R.id.tv_subbranch_name, "field 'subbranch_name'");
    target.subbranch_name = finder.castView(view, R.id.tv_subbranch_name, "field 'subbranch_name'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.tv_distance, "field 'distance'");
  }

  @Override public void unbind(T target) {
    target.subbranch_img = null;
    target.subbranch_location = null;
    target.subbranch_name = null;
    target.distance = null;
  }
}
