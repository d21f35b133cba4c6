/*
 * Binds FavorFragment's list and empty-text fields to their layout views, throwing if a required
 * view is missing, and unbind sets both fields back to null.
 */
package com.mitador.locas.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class FavorFragment$$ViewBinder<T extends com.mitador.locas.fragment.FavorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field name string is used only in the error message when the id is not found.
    view = finder.findRequiredView(source, R.id.fragment_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.fragment_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.fragment_textview, "field 'tv_nocontentfavor'");
    target.tv_nocontentfavor = finder.castView(view, R.id.fragment_textview, "field 'tv_nocontentfavor'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.tv_nocontentfavor = null;
  }
}
