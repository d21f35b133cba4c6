/*
 * Binds the single RoundImageView field of MyDatumAdapter.ViewHolder from the row by id for
 * ButterKnife. bind fails with a message naming field 'image' when the id is absent, and unbind
 * clears the field.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MyDatumAdapter$ViewHolder$$ViewBinder<T extends com.mitador.locas.adapter.MyDatumAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_my_datum_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_my_datum_image, "field 'image'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
  }
}
