/*
 * Binds MarketListPop.iv_market_list_pop_img to the view of the same id in the source, failing
 * with a message naming the field if the view is absent, and nulls it on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketListPop$$ViewBinder<T extends MarketListPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_market_list_pop_img, "field 'iv_market_list_pop_img'");
    target.iv_market_list_pop_img = finder.castView(view, R.id.iv_market_list_pop_img, "field 'iv_market_list_pop_img'");
  }

  @Override public void unbind(T target) {
    target.iv_market_list_pop_img = null;
  }
}
