/*
 * Binds FavorActivity's list and back-button fields to views found by id in the source, casting
 * each to its field's type, and unbind nulls both so the target drops its view references. Both
 * lookups are required, so a layout missing either id fails inside bind.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class FavorActivity$$ViewBinder<T extends FavorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_favor_listview, "field 'listView'");
        target.listView = (PullToRefreshListView) finder.castView(view, R.id.activity_favor_listview, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.activity_favor_back, "field 'back'");
        target.back = (LinearLayout) finder.castView(view, R.id.activity_favor_back, "field 'back'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.back = null;
    }
}
