/*
 * Connects the seven fields of MarketListAdapter.ViewHolder to views in a market list row, and
 * releases them. Besides the market row views, it binds city_item_title and city_item_layout, the
 * letter header block that MarketListAdapter shows only on the first row of each group. bind finds
 * each id with findRequiredView, which fails with the quoted field name if the view is absent, and
 * castView stores it with its type. unbind sets all seven fields to null.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketListAdapter$ViewHolder$$ViewBinder<T extends MarketListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_marketlist_image, "field 'image'");
        target.image = finder.castView(view, R.id.list_item_marketlist_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.list_item_marketlist_distance, "field 'distance'");
        target.distance = finder.castView(view, R.id.list_item_marketlist_distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.list_item_marketlist_collImage, "field 'collImage'");
        target.collImage = finder.castView(view, R.id.list_item_marketlist_collImage, "field 'collImage'");
        view = finder.findRequiredView(source, R.id.city_item_title, "field 'title'");
        target.title = finder.castView(view, R.id.city_item_title, "field 'title'");
        // layout is the header container whose visibility is switched for each row; title holds
        // the header text.
        view = finder.findRequiredView(source, R.id.city_item_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.city_item_layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.list_item_marketlist_name, "field 'name'");
        target.name = finder.castView(view, R.id.list_item_marketlist_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.list_item_marketlist_collect, "field 'collect'");
        target.collect = finder.castView(view, R.id.list_item_marketlist_collect, "field 'collect'");
    }

    @Override public void unbind(T target) {
        target.image = null;
        target.distance = null;
        target.collImage = null;
        target.title = null;
        target.layout = null;
        target.name = null;
        target.collect = null;
    }
}
