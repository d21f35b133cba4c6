/*
 * Connects the five views of a MarketContentAdapter row to its ViewHolder fields by resource id,
 * and releases them. bind looks up each id in source with findRequiredView, which fails with the
 * quoted field name if the view is missing. castView stores each view with the field's type, so
 * collect receives the clickable layout and iv the collect icon. unbind sets all five fields to
 * null.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketContentAdapter$ViewHolder$$ViewBinder<T extends MarketContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_market_collect, "field 'collect'");
        target.collect = finder.castView(view, R.id.item_market_collect, "field 'collect'");
        view = finder.findRequiredView(source, R.id.item_market_collect_iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.item_market_collect_iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.item_market_name, "field 'name'");
        target.name = finder.castView(view, R.id.item_market_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.item_market_addess, "field 'addess'");
        target.addess = finder.castView(view, R.id.item_market_addess, "field 'addess'");
        view = finder.findRequiredView(source, R.id.item_market_image, "field 'image'");
        target.image = finder.castView(view, R.id.item_market_image, "field 'image'");
    }

    @Override public void unbind(T target) {
        target.collect = null;
        target.iv = null;
        target.name = null;
        target.addess = null;
        target.image = null;
    }
}
