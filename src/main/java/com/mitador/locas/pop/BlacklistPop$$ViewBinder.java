/*
 * Binds the single blacklist field of a BlacklistPop to pop_other_blacklist and sets it to null on
 * unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BlacklistPop$$ViewBinder<T extends com.mitador.locas.pop.BlacklistPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so binding throws if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.pop_other_blacklist, "field 'blacklist'");
    target.blacklist = (RelativeLayout) finder.castView(view, R.id.pop_other_blacklist, "field 'blacklist'");
  }

  @Override public void unbind(T target) {
    target.blacklist = null;
  }
}
