/*
 * Connects SearchFrameLayout's listView field to the framelayout_search_listview view as a
 * pull-to-refresh list. bind looks the view up under the source and casts it, and unbind clears
 * the field.
 */
package com.mitador.locas.framelayout;

import android.view.View;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class SearchFrameLayout$$ViewBinder<T extends SearchFrameLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.framelayout_search_listview, "field 'listView'");
        target.listView = (PullToRefreshListView) finder.castView(view, R.id.framelayout_search_listview, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
