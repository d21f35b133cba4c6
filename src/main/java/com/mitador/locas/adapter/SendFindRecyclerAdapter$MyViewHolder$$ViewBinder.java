/*
 * Fills the three view fields of SendFindRecyclerAdapter's row holder from its inflated layout
 * when ButterKnife.bind runs, and sets them back to null on unbind.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SendFindRecyclerAdapter$MyViewHolder$$ViewBinder<T extends SendFindRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id, so renaming an id in the row layout breaks binding when the holder is created.
    view = finder.findRequiredView(source, R.id.item_recycler_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_recycler_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.item_recycler_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.item_recycler_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.riv_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.riv_delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.layout = null;
    target.delete = null;
  }
}
