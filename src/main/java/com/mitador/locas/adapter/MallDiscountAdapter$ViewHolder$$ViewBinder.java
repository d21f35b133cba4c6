/*
 * Connects the four fields of MallDiscountAdapter.ViewHolder to views in a row by resource id, and
 * releases them again. bind finds each view with findRequiredView, which fails with the quoted
 * field name when the id is absent from source. castView then assigns the view with the field's
 * type. unbind sets each field back to null so the holder no longer keeps the row's views.
 */
package com.mitador.locas.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class MallDiscountAdapter$ViewHolder$$ViewBinder<T extends MallDiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_favor_time_market_homepage, "field 'time'");
        target.time = finder.castView(view, R.id.list_item_favor_time_market_homepage, "field 'time'");
        view = finder.findRequiredView(source, R.id.list_item_favor_mName_market_homepage, "field 'mName'");
        target.mName = finder.castView(view, R.id.list_item_favor_mName_market_homepage, "field 'mName'");
        view = finder.findRequiredView(source, R.id.list_item_favor_image_market_homepage, "field 'image'");
        target.image = finder.castView(view, R.id.list_item_favor_image_market_homepage, "field 'image'");
        view = finder.findRequiredView(source, R.id.list_item_favor_name_market_homepage, "field 'name'");
        target.name = finder.castView(view, R.id.list_item_favor_name_market_homepage, "field 'name'");
    }

    @Override public void unbind(T target) {
        target.time = null;
        target.mName = null;
        target.image = null;
        target.name = null;
    }
}
