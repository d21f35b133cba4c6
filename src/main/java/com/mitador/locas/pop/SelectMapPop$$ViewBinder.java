/*
 * Binds the map choice popup's three text options onto the target's fields: web map, Baidu app and
 * cancel. All three are cleared on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SelectMapPop$$ViewBinder<T extends SelectMapPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain all three ids, or binding stops at the
    // first one that is absent.
    view = finder.findRequiredView(source, R.id.select_web, "field 'web'");
    target.web = finder.castView(view, R.id.select_web, "field 'web'");
    view = finder.findRequiredView(source, R.id.select_baidu, "field 'baidu'");
    target.baidu = finder.castView(view, R.id.select_baidu, "field 'baidu'");
    view = finder.findRequiredView(source, R.id.pop_exit_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.pop_exit_cancel, "field 'cancel'");
  }

  @Override public void unbind(T target) {
    target.web = null;
    target.baidu = null;
    target.cancel = null;
  }
}
