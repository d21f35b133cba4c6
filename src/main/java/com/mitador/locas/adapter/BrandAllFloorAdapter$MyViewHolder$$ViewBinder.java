/*
 * Binds the ImageView with id iv_brand_allimg to BrandAllFloorAdapter.MyViewHolder.img, failing
 * with the field description when the id is missing. unbind clears that reference again.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BrandAllFloorAdapter$MyViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.BrandAllFloorAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_brand_allimg, "field 'img'");
    target.img = finder.castView(view, R.id.iv_brand_allimg, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
