/*
 * Binds the head avatar of a comment cell's ViewHolder to the gridview_find_head view under the
 * cell root, failing if that id is absent, and sets it back to null on unbind.
 */
package com.mitador.locas.framelayout;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class FindDetailsLayout$GridViewAdapter$ViewHolder$$ViewBinder<T extends FindDetailsLayout.GridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_find_head, "field 'head'");
    target.head = finder.castView(view, R.id.gridview_find_head, "field 'head'");
  }

  @Override public void unbind(T target) {
    target.head = null;
  }
}
