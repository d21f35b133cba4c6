/*
 * Fills the eight view fields of SelectMarketOldFragment from a view hierarchy and clears them
 * again, so the fragment can use them after binding and drops them after unbinding.
 */
package com.mitador.locas.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SelectMarketOldFragment$$ViewBinder<T extends SelectMarketOldFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field goes through the same two steps: findRequiredView looks the id up in source and
     * fails when it is absent, using the quoted field name in the error text, and castView then
     * casts the found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_marketlist_name, "field 'nameOld'");
        target.nameOld = finder.castView(view, R.id.list_item_marketlist_name, "field 'nameOld'");
        view = finder.findRequiredView(source, R.id.fragment_all_market_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.fragment_all_market_layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.fragment_all_market_dialog, "field 'dialog'");
        target.dialog = finder.castView(view, R.id.fragment_all_market_dialog, "field 'dialog'");
        view = finder.findRequiredView(source, R.id.ll_second, "field 'second'");
        target.second = finder.castView(view, R.id.ll_second, "field 'second'");
        view = finder.findRequiredView(source, R.id.fragment_all_market_listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.fragment_all_market_listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.fragment_all_market_catalog, "field 'catalog'");
        target.catalog = finder.castView(view, R.id.fragment_all_market_catalog, "field 'catalog'");
        view = finder.findRequiredView(source, R.id.fragment_all_market_sidrbar, "field 'sideBar'");
        target.sideBar = finder.castView(view, R.id.fragment_all_market_sidrbar, "field 'sideBar'");
        view = finder.findRequiredView(source, R.id.list_item_marketlist_image, "field 'image'");
        target.image = finder.castView(view, R.id.list_item_marketlist_image, "field 'image'");
    }

    /**
     * Nulls every field that bind set, so the fragment stops holding views that may belong to a
     * destroyed layout.
     */
    @Override public void unbind(T target) {
        target.nameOld = null;
        target.layout = null;
        target.dialog = null;
        target.second = null;
        target.listview = null;
        target.catalog = null;
        target.sideBar = null;
        target.image = null;
    }
}
