/*
 * Binds four views of a brand row to BrandScaleAdapter.MyViewHolder. bind requires each id in the
 * source and casts the image, icon and name to their field types. unbind nulls all four fields.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BrandScaleAdapter$MyViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.BrandScaleAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_brand_img, "field 'brand_img'");
    target.brand_img = finder.castView(view, R.id.iv_brand_img, "field 'brand_img'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'location'");
    target.location = finder.castView(view, R.id.iv_location, "field 'location'");
    // The view field is a plain View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'brand_name'");
    target.brand_name = finder.castView(view, R.id.tv_brand_name, "field 'brand_name'");
  }

  @Override public void unbind(T target) {
    target.brand_img = null;
    target.location = null;
    target.view = null;
    target.brand_name = null;
  }
}
