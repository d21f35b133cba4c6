/*
 * Generated ButterKnife binder that assigns NotConnectedFragment's button and mask layout, and
 * nulls them again on unbind.
 */
package com.mitador.locas.activity.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class NotConnectedFragment$$ViewBinder<T extends NotConnectedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups throw if either id is missing or has the wrong view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.not_connected_bt, "field 'bt'");
    target.bt = finder.castView(view, R.id.not_connected_bt, "field 'bt'");
    view = finder.findRequiredView(source, R.id.my_datum_mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.my_datum_mask, "field 'mask'");
  }

  @Override public void unbind(T target) {
    target.bt = null;
    target.mask = null;
  }
}
