/*
 * Binds the imageView field of SitfImageAdapter's holder to the view with id adapter_sitf_image,
 * failing if the layout lacks it, and sets the field to null on unbind.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SitfImageAdapter$ViewHolder$$ViewBinder<T extends SitfImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_sitf_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.adapter_sitf_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
