/*
 * Binds the market hint popup's layout to the target's hint field by view id, and clears that
 * field again on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketUnlocHintPop$$ViewBinder<T extends MarketUnlocHintPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required: binding fails with the quoted field description when source has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.market_unloc_hint_pop, "field 'hint'");
    target.hint = finder.castView(view, R.id.market_unloc_hint_pop, "field 'hint'");
  }

  @Override public void unbind(T target) {
    target.hint = null;
  }
}
