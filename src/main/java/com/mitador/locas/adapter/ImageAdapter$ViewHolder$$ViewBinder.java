/*
 * Puts the view with id adapter_image into the holder's imageView field, failing with that field
 * name in the message if it is absent or not an ImageView, and clears it in unbind.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.adapter_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
