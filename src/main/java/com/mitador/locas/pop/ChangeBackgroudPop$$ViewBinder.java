/*
 * Binds the six view fields of a ChangeBackgroudPop to views found by id in the source and casts
 * each one to its declared type. Unbind sets all six back to null.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ChangeBackgroudPop$$ViewBinder<T extends com.mitador.locas.pop.ChangeBackgroudPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids makes binding throw partway
    // through.
    view = finder.findRequiredView(source, R.id.tv_lovestruck, "field 'lovestruck'");
    target.lovestruck = (TextView) finder.castView(view, R.id.tv_lovestruck, "field 'lovestruck'");
    view = finder.findRequiredView(source, R.id.ll_cancle, "field 'cancle'");
    target.cancle = (LinearLayout) finder.castView(view, R.id.ll_cancle, "field 'cancle'");
    view = finder.findRequiredView(source, R.id.tv_married, "field 'married'");
    target.married = (TextView) finder.castView(view, R.id.tv_married, "field 'married'");
    view = finder.findRequiredView(source, R.id.ll_album, "field 'album'");
    target.album = (LinearLayout) finder.castView(view, R.id.ll_album, "field 'album'");
    view = finder.findRequiredView(source, R.id.tv_single, "field 'single'");
    target.single = (TextView) finder.castView(view, R.id.tv_single, "field 'single'");
    view = finder.findRequiredView(source, R.id.ll_gallery, "field 'gallery'");
    target.gallery = (LinearLayout) finder.castView(view, R.id.ll_gallery, "field 'gallery'");
  }

  /**
   * After unbind these fields are null and must not be touched by the popup's handlers.
   */
  @Override public void unbind(T target) {
    target.lovestruck = null;
    target.cancle = null;
    target.married = null;
    target.album = null;
    target.single = null;
    target.gallery = null;
  }
}
