/*
 * Binds the six view fields of SelectMarketOldActivity to views found by id in the given source,
 * and nulls them again in unbind. Each lookup is required, so the layout must already hold every
 * id when bind runs. unbind only drops the references and detaches no listeners.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SelectMarketOldActivity$$ViewBinder<T extends SelectMarketOldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_friend_back, "field 'back'");
    target.back = finder.castView(view, R.id.my_friend_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.select_market_city, "field 'city'");
    target.city = finder.castView(view, R.id.select_market_city, "field 'city'");
    // Field and id names cross here: 'title' takes select_market_title1 and 'title1' takes
    // select_market_title. The activity's click switch matches on ids, so keep both sides in step
    // when renaming.
    view = finder.findRequiredView(source, R.id.select_market_title1, "field 'title'");
    target.title = finder.castView(view, R.id.select_market_title1, "field 'title'");
    view = finder.findRequiredView(source, R.id.select_market_segment, "field 'segment'");
    target.segment = finder.castView(view, R.id.select_market_segment, "field 'segment'");
    view = finder.findRequiredView(source, R.id.select_market_selectCity, "field 'selectCity'");
    target.selectCity = finder.castView(view, R.id.select_market_selectCity, "field 'selectCity'");
    view = finder.findRequiredView(source, R.id.select_market_title, "field 'title1'");
    target.title1 = finder.castView(view, R.id.select_market_title, "field 'title1'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.city = null;
    target.title = null;
    target.segment = null;
    target.selectCity = null;
    target.title1 = null;
  }
}
