/*
 * Wires the three views of a MyMarketOldFragment. bind finds each required id in the source, casts
 * the view to the field's type and assigns it. unbind nulls the same fields so the fragment stops
 * holding them once its views are gone.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.ui.contact.SideBar;
import com.mitador.locas.R;

public class MyMarketOldFragment$$ViewBinder<T extends MyMarketOldFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted field text appears in the message.
    view = finder.findRequiredView(source, R.id.my_market_dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.my_market_dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.my_market_sidrbar, "field 'sidrbar'");
    target.sidrbar = finder.castView(view, R.id.my_market_sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.my_market_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.my_market_listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.dialog = null;
    target.sidrbar = null;
    target.listview = null;
  }
}
