/*
 * Connects ExitPop's confirm and cancel text views to the pop_exit_confirm and pop_exit_cancel
 * views found in the source, and clears both fields on unbind. findRequiredView fails if an id is
 * missing, and the quoted text names the field in that error.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ExitPop$$ViewBinder<T extends ExitPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pop_exit_confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.pop_exit_confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.pop_exit_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.pop_exit_cancel, "field 'cancel'");
  }

  @Override public void unbind(T target) {
    target.confirm = null;
    target.cancel = null;
  }
}
