/*
 * Binds FindHintPop.hint to the find_hint_pop view in the source, failing with a message naming
 * the field if it is missing, and sets the field to null on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class FindHintPop$$ViewBinder<T extends FindHintPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_hint_pop, "field 'hint'");
    target.hint = finder.castView(view, R.id.find_hint_pop, "field 'hint'");
  }

  @Override public void unbind(T target) {
    target.hint = null;
  }
}
