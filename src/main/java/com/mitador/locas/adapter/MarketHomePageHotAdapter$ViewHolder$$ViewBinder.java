/*
 * Binds the image and tv fields of MarketHomePageHotAdapter.ViewHolder to the list_item_hot views
 * by id, failing with the field name if either is missing. unbind clears both fields to null.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MarketHomePageHotAdapter$ViewHolder$$ViewBinder<T extends MarketHomePageHotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_hot_image, "field 'image'");
        target.image = finder.castView(view, R.id.list_item_hot_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.list_item_hot_tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.list_item_hot_tv, "field 'tv'");
    }

    @Override public void unbind(T target) {
        target.image = null;
        target.tv = null;
    }
}
