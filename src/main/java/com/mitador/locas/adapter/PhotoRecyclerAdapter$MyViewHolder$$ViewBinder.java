/*
 * Fills PhotoRecyclerAdapter.MyViewHolder from one row. bind finds riv_delete, pb_view and
 * item_recycler_image in the source view and stores them, cast, in delete, view and image. Binding
 * stops with an exception at the first id missing from the layout, and unbind sets all three
 * fields back to null.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;

public class PhotoRecyclerAdapter$MyViewHolder$$ViewBinder<T extends PhotoRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riv_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.riv_delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.pb_view, "field 'view'");
    target.view = finder.castView(view, R.id.pb_view, "field 'view'");
    view = finder.findRequiredView(source, R.id.item_recycler_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_recycler_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.delete = null;
    target.view = null;
    target.image = null;
  }
}
