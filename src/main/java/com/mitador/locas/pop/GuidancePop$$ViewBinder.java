/*
 * Binds GuidancePop.delete to the iv_delete view in the given source, failing with a message
 * naming the field if it is missing, and nulls the field on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class GuidancePop$$ViewBinder<T extends GuidancePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.iv_delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.delete = null;
  }
}
