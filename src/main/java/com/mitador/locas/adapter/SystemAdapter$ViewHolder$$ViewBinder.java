/*
 * Looks up the six views of a SystemAdapter row by id and assigns each one to the holder field of
 * the same name, cast to the field's declared type. unbind sets all six back to null so the holder
 * no longer refers to the row's views.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SystemAdapter$ViewHolder$$ViewBinder<T extends SystemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails binding with a message naming the field, and
    // castView fails the same way if the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.list_item_system_content, "field 'content'");
    target.content = finder.castView(view, R.id.list_item_system_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.list_item_system_title, "field 'title'");
    target.title = finder.castView(view, R.id.list_item_system_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_item_system_click, "field 'click'");
    target.click = finder.castView(view, R.id.list_item_system_click, "field 'click'");
    view = finder.findRequiredView(source, R.id.list_item_system_open, "field 'open'");
    target.open = finder.castView(view, R.id.list_item_system_open, "field 'open'");
    view = finder.findRequiredView(source, R.id.list_item_system_close, "field 'close'");
    target.close = finder.castView(view, R.id.list_item_system_close, "field 'close'");
    view = finder.findRequiredView(source, R.id.list_item_system_time, "field 'time'");
    target.time = finder.castView(view, R.id.list_item_system_time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.title = null;
    target.click = null;
    target.open = null;
    target.close = null;
    target.time = null;
  }
}
