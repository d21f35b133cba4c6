/*
 * Binds and unbinds the three views of an AuthPhotoRecyclerAdapter.MyViewHolder. bind looks up the
 * photo image, the progress bar and the delete icon by id and casts each into its holder field.
 * unbind nulls all three fields.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;

public class AuthPhotoRecyclerAdapter$MyViewHolder$$ViewBinder<T extends AuthPhotoRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the row layout has no view with this id. castView gives back the
    // field's own type, here the rounded image view.
    view = finder.findRequiredView(source, R.id.item_recycler_image, "field 'image'");
    target.image = finder.castView(view, R.id.item_recycler_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.pb_view, "field 'view'");
    target.view = finder.castView(view, R.id.pb_view, "field 'view'");
    view = finder.findRequiredView(source, R.id.riv_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.riv_delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.view = null;
    target.delete = null;
  }
}
