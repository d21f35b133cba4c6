/*
 * Binds TagDialog's recyclerView field to the view with id dialog_tag_recyclerView in the given
 * source, failing with the quoted field name if it is missing, and clears the field on unbind.
 */
package com.mitador.locas.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class TagDialog$$ViewBinder<T extends TagDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_tag_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.dialog_tag_recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
