/*
 * Binds NoDataLayout's text and image fields: bind looks up each view by id in the given source,
 * failing with the quoted field name if the id is missing, and casts it to the field's type;
 * unbind sets both fields back to null.
 */
package com.mitador.locas.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class NoDataLayout$$ViewBinder<T extends NoDataLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_nodata_text, "field 'text'");
    target.text = finder.castView(view, R.id.frame_nodata_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.frame_nodata_image, "field 'image'");
    target.image = finder.castView(view, R.id.frame_nodata_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.image = null;
  }
}
