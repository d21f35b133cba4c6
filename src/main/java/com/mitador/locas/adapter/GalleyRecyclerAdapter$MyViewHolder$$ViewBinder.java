/*
 * Fills the gallery row holder's image field with the RoundImageView found by id, and clears it in
 * unbind so the holder stops referencing the view.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;

public class GalleyRecyclerAdapter$MyViewHolder$$ViewBinder<T extends GalleyRecyclerAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name goes into ButterKnife's error if the id is missing or the view is not a
   * RoundImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recycler_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_recycler_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
