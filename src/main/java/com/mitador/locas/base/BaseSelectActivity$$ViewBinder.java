/*
 * ButterKnife view binder for BaseSelectActivity. bind fills three required view fields by id and
 * attaches a click listener on the back view that calls target.back. The listener is a
 * DebouncingOnClickListener, so it drops clicks that arrive too quickly after one already handled.
 * unbind nulls the three fields but leaves the click listener attached to its view.
 */
package com.mitador.locas.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.dravoto.library.view.ClearEditText;
import com.mitador.locas.R;

public class BaseSelectActivity$$ViewBinder<T extends BaseSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aty_base_select_clearEdit, "field 'clearEdit'");
    target.clearEdit = finder.castView(view, R.id.aty_base_select_clearEdit, "field 'clearEdit'");
    view = finder.findRequiredView(source, R.id.aty_base_select_title, "field 'title'");
    target.title = finder.castView(view, R.id.aty_base_select_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.aty_base_select_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.aty_base_select_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.aty_base_select_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.clearEdit = null;
    target.title = null;
    target.listView = null;
  }
}
