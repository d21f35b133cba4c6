/*
 * Binds OpinionActivity's two input fields by ID and routes taps on the back and confirm views to
 * back and confirm, neither of which receives the clicked view. unbind clears only the two fields.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class OpinionActivity$$ViewBinder<T extends com.mitador.locas.activity.OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.opinion_contact, "field 'contact'");
    target.contact = finder.castView(view, R.id.opinion_contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.opinion_idea, "field 'idea'");
    target.idea = finder.castView(view, R.id.opinion_idea, "field 'idea'");
    // The clicked view p0 is ignored because back takes no argument.
    view = finder.findRequiredView(source, R.id.opinion_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.back(
          );
        }
      });
    // Both click listeners are debounced, so taps on confirm that land together call it once.
    view = finder.findRequiredView(source, R.id.opinion_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.confirm(
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.contact = null;
    target.idea = null;
  }
}
