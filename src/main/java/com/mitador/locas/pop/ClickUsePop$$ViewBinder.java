/*
 * Binds the confirm pop-up's three required TextViews, no, yes and useTips, to the target by id
 * and casts each one. unbind sets them back to null so the target no longer holds them.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ClickUsePop$$ViewBinder<T extends ClickUsePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no, "field 'no'");
    target.no = finder.<TextView>castView(view, R.id.tv_no, "field 'no'");
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'yes'");
    target.yes = finder.<TextView>castView(view, R.id.tv_yes, "field 'yes'");
    view = finder.findRequiredView(source, R.id.tv_useTips, "field 'useTips'");
    target.useTips = finder.<TextView>castView(view, R.id.tv_useTips, "field 'useTips'");
  }

  @Override public void unbind(T target) {
    target.no = null;
    target.yes = null;
    target.useTips = null;
  }
}
