/*
 * Binds the four views of a TagRecyclerViewAdapter row by id and sets them all back to null on
 * unbind.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class TagRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends TagRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_tag_select, "field 'select'");
    target.select = finder.castView(view, R.id.dialog_tag_select, "field 'select'");
    view = finder.findRequiredView(source, R.id.dialog_tag_image, "field 'image'");
    target.image = finder.castView(view, R.id.dialog_tag_image, "field 'image'");
    // bg is declared as a plain View, so it is assigned without a cast. The other three views are
    // cast to their field types, and binding fails if a view does not match.
    view = finder.findRequiredView(source, R.id.dialog_tag_bg, "field 'bg'");
    target.bg = view;
    view = finder.findRequiredView(source, R.id.dialog_tag_textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.dialog_tag_textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.select = null;
    target.image = null;
    target.bg = null;
    target.textView = null;
  }
}
