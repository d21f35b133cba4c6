/*
 * Binds the single image field of ShowPhotoRecyclerAdapter's row holder to the view with id
 * item_recycler_image, failing if the layout lacks it, and sets the field to null on unbind.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ShowPhotoRecyclerAdapter$MyViewHolder$$ViewBinder<T extends ShowPhotoRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recycler_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_recycler_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
