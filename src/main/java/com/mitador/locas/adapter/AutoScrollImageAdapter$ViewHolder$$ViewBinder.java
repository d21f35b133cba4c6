/*
 * Binds the one ImageView of an AutoScrollImageAdapter.ViewHolder from the adapter_image id, and
 * nulls it again on unbind. findRequiredView fails if the page layout has no such view.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class AutoScrollImageAdapter$ViewHolder$$ViewBinder<T extends AutoScrollImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.adapter_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
