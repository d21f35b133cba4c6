/*
 * Binds the TextView with id tv_floor to BrandFloorListAdapter.ViewHolder.tv_floor. unbind clears
 * it so the holder drops its reference to the row.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BrandFloorListAdapter$ViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.BrandFloorListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'tv_floor'");
    target.tv_floor = finder.castView(view, R.id.tv_floor, "field 'tv_floor'");
  }

  @Override public void unbind(T target) {
    target.tv_floor = null;
  }
}
