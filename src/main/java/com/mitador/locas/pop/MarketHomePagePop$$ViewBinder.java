/*
 * Looks up iv_market_homepage_pop_img in the source, casts it into the field of the same name on
 * MarketHomePagePop, and fails with a message naming that field if the view is missing; unbind
 * sets it to null.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketHomePagePop$$ViewBinder<T extends MarketHomePagePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_market_homepage_pop_img, "field 'iv_market_homepage_pop_img'");
    target.iv_market_homepage_pop_img = finder.castView(view, R.id.iv_market_homepage_pop_img, "field 'iv_market_homepage_pop_img'");
  }

  @Override public void unbind(T target) {
    target.iv_market_homepage_pop_img = null;
  }
}
