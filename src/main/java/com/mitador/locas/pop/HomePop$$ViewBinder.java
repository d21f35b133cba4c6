/*
 * Binds HomePop.layout to the pop_more_layout view in the given source, failing with a message
 * naming the field if absent, and clears it on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class HomePop$$ViewBinder<T extends HomePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pop_more_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.pop_more_layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
  }
}
