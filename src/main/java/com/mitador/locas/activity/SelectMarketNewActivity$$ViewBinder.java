/*
 * Binds the five layout views of SelectMarketNewActivity to its fields through the ButterKnife
 * Finder: the market list, the letter popup text, the letter sidebar, the back container and the
 * city label. It adds no click handlers; the activity attaches its own listeners to these views.
 * The rest of its views live in a list header and are looked up by hand. unbind sets all five
 * fields back to null.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.ui.contact.SideBar;
import com.mitador.locas.R;

public class SelectMarketNewActivity$$ViewBinder<T extends SelectMarketNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_select_market_new_lv_all_market, "field 'market'");
    target.market = (ListView) finder.castView(view, R.id.activity_select_market_new_lv_all_market, "field 'market'");
    view = finder.findRequiredView(source, R.id.activity_select_market_new_all_market_dialog, "field 'dialog'");
    target.dialog = (TextView) finder.castView(view, R.id.activity_select_market_new_all_market_dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.activity_select_market_new_all_market_sidrbar, "field 'sidrbar'");
    target.sidrbar = (SideBar) finder.castView(view, R.id.activity_select_market_new_all_market_sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.activity_select_market_new_back, "field 'back'");
    target.back = (LinearLayout) finder.castView(view, R.id.activity_select_market_new_back, "field 'back'");
    // This view uses tv_city rather than the screen's own id prefix, but it is still required to
    // be present.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'city'");
    target.city = (TextView) finder.castView(view, R.id.tv_city, "field 'city'");
  }

  @Override
  public void unbind(T target) {
    target.market = null;
    target.dialog = null;
    target.sidrbar = null;
    target.back = null;
    target.city = null;
  }
}
