/*
 * Binds the views of the market selection screen to the fragment's fields and clears them on
 * unbind. These include the saved-market row, the market list and the letter side bar with its
 * overlay text. findRequiredView fails with the quoted field description when an id is missing, so
 * every id here must be present in the fragment's layout.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.ui.contact.SideBar;
import com.mitador.locas.R;

public class SelectMarketFragment$$ViewBinder<T extends com.mitador.locas.fragment.SelectMarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The saved-market name and image use list_item_marketlist ids, so the fragment layout itself
    // must contain those ids.
    view = finder.findRequiredView(source, R.id.list_item_marketlist_name, "field 'nameOld'");
    target.nameOld = (TextView) finder.castView(view, R.id.list_item_marketlist_name, "field 'nameOld'");
    view = finder.findRequiredView(source, R.id.ll_second, "field 'second'");
    target.second = (LinearLayout) finder.castView(view, R.id.ll_second, "field 'second'");
    view = finder.findRequiredView(source, R.id.fragment_all_market_layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.fragment_all_market_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.fragment_all_market_catalog, "field 'catalog'");
    target.catalog = (TextView) finder.castView(view, R.id.fragment_all_market_catalog, "field 'catalog'");
    // The fragment later hands this text view to the side bar, which uses it to show the letter
    // being touched.
    view = finder.findRequiredView(source, R.id.fragment_all_market_dialog, "field 'dialog'");
    target.dialog = (TextView) finder.castView(view, R.id.fragment_all_market_dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.fragment_all_market_listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.fragment_all_market_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.list_item_marketlist_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.list_item_marketlist_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.fragment_all_market_sidrbar, "field 'sideBar'");
    target.sideBar = (SideBar) finder.castView(view, R.id.fragment_all_market_sidrbar, "field 'sideBar'");
  }

  @Override
  public void unbind(T target) {
    target.nameOld = null;
    target.second = null;
    target.layout = null;
    target.catalog = null;
    target.dialog = null;
    target.listview = null;
    target.image = null;
    target.sideBar = null;
  }
}
