/*
 * Wires the views of a MyMarketFragment from its layout. bind looks up each required id, casts the
 * view to the field's type and stores it on the target. unbind clears the same three fields so the
 * fragment drops its view references.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.ui.contact.SideBar;
import com.mitador.locas.R;

public class MyMarketFragment$$ViewBinder<T extends MyMarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.my_market_sidrbar, "field 'sidrbar'");
    target.sidrbar = finder.castView(view, R.id.my_market_sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.my_market_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.my_market_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.my_market_dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.my_market_dialog, "field 'dialog'");
  }

  @Override public void unbind(T target) {
    target.sidrbar = null;
    target.listview = null;
    target.dialog = null;
  }
}
