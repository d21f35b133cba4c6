/*
 * Binds the image view with id iv_favor_img to BrandHomePageFavorAdapter.ViewHolder.favor_img,
 * failing with its field description when the id is absent. unbind clears that field again.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BrandHomePageFavorAdapter$ViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.BrandHomePageFavorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_favor_img, "field 'favor_img'");
    target.favor_img = finder.castView(view, R.id.iv_favor_img, "field 'favor_img'");
  }

  @Override public void unbind(T target) {
    target.favor_img = null;
  }
}
