/*
 * Binds the aty_show_image view into ShowImageActivity's image field, failing if the id is missing
 * or the view is not a ClipZoomImageView. unbind clears the field again.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;
import com.mitador.locas.view.ClipZoomImageView;

public class ShowImageActivity$$ViewBinder<T extends ShowImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aty_show_image, "field 'image'");
    target.image = finder.castView(view, R.id.aty_show_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
