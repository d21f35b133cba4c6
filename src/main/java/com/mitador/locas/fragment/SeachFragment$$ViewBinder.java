/*
 * Connects SeachFragment to its layout. bind looks up each required view by id and casts it into
 * the matching field. It routes item clicks on both the grid and the list to the single
 * target.onItemClick, and gives the delete button a debounced listener that calls target.delete.
 * unbind nulls the five view fields but leaves the listeners on the views.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;
import com.mitador.locas.view.MyGridView;
import com.mitador.locas.view.TextViewListView;

public class SeachFragment$$ViewBinder<T extends SeachFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sift_search_recoment, "field 'recoment'");
    target.recoment = finder.castView(view, R.id.sift_search_recoment, "field 'recoment'");
    // The description names both the field and the method, so a missing view reports both uses in
    // findRequiredView's error.
    view = finder.findRequiredView(source, R.id.sift_gridView, "field 'gridView' and method 'onItemClick'");
    target.gridView = finder.castView(view, R.id.sift_gridView, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Both adapter views forward to the same handler, and the parent passed in tells it which
        // adapter to read the item from.
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.sift_search_history, "field 'history'");
    target.history = finder.castView(view, R.id.sift_search_history, "field 'history'");
    view = finder.findRequiredView(source, R.id.sift_content, "field 'content'");
    target.content = finder.castView(view, R.id.sift_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.sift_listview, "field 'listview' and method 'onItemClick'");
    target.listview = finder.castView(view, R.id.sift_listview, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.sift_search_delete, "method 'delete'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one
    // rapid double tap runs delete only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.delete();
        }
      });
  }

  @Override public void unbind(T target) {
    target.recoment = null;
    target.gridView = null;
    target.history = null;
    target.content = null;
    target.listview = null;
  }
}
