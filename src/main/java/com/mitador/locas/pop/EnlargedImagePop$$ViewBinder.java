/*
 * Binds the enlarged-image pop-up's required scaleImageView view, cast to ScaleImageView, and
 * unbind clears it again.
 */
package com.mitador.locas.pop;

import android.view.View;

import butterknife.ButterKnife;

import com.dravoto.library.view.ScaleImageView;
import com.mitador.locas.R;

public class EnlargedImagePop$$ViewBinder<T extends EnlargedImagePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scaleImageView, "field 'scaleImageView'");
    target.scaleImageView = finder.<ScaleImageView>castView(view, R.id.scaleImageView, "field 'scaleImageView'");
  }

  @Override public void unbind(T target) {
    target.scaleImageView = null;
  }
}
