/*
 * Connects MyRecyclerAdapter.MyViewHolder to its row: bind finds the view with id
 * item_recycler_image in the source view and stores it, cast to the field's type, in image, and
 * unbind sets image back to null.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;

public class MyRecyclerAdapter$MyViewHolder$$ViewBinder<T extends MyRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recycler_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_recycler_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
