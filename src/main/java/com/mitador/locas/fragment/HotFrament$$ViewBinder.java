/*
 * Wires a HotFrament's two view fields to its layout. bind finds each view by id and casts it into
 * its field, failing with the quoted field name if the id is absent; unbind sets both fields back
 * to null.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class HotFrament$$ViewBinder<T extends HotFrament> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nocontent_hot, "field 'tv_nocontent_hot'");
    target.tv_nocontent_hot = finder.castView(view, R.id.tv_nocontent_hot, "field 'tv_nocontent_hot'");
    view = finder.findRequiredView(source, R.id.fragment_hot_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.fragment_hot_listView, "field 'listView'");
  }

  /**
   * Undoes bind so the fragment keeps no view references.
   */
  @Override public void unbind(T target) {
    target.tv_nocontent_hot = null;
    target.listView = null;
  }
}
