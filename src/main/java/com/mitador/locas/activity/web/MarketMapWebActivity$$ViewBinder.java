/*
 * Binds six views of a MarketMapWebActivity by id. bind finds each required view in source, casts
 * it to the field's declared type and assigns it to the target, and unbind sets the same six
 * fields back to null. No click listeners are attached here, because the activity sets its own in
 * initDate. setContentView must have run first so every id resolves.
 */
package com.mitador.locas.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshWebView;
import com.mitador.locas.R;

public class MarketMapWebActivity$$ViewBinder<T extends com.mitador.locas.activity.web.MarketMapWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_aty_close, "field 'close'");
    target.close = finder.castView(view, R.id.web_aty_close, "field 'close'");
    view = finder.findRequiredView(source, R.id.web_share, "field 'share'");
    target.share = finder.castView(view, R.id.web_share, "field 'share'");
    view = finder.findRequiredView(source, R.id.web_loading_bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.web_loading_bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.web_aty_back, "field 'back'");
    target.back = finder.castView(view, R.id.web_aty_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.web_aty_title, "field 'title'");
    target.title = finder.castView(view, R.id.web_aty_title, "field 'title'");
    // Only the pull-to-refresh wrapper is stored; the activity takes the WebView out of it with
    // getRefreshableView.
    view = finder.findRequiredView(source, R.id.web_pull_refresh_webview, "field 'pullwebview'");
    target.pullwebview = finder.castView(view, R.id.web_pull_refresh_webview, "field 'pullwebview'");
  }

  /**
   * After this, the target's view fields are null, so code that runs later must not assume bar,
   * share or pullwebview are set.
   */
  @Override public void unbind(T target) {
    target.close = null;
    target.share = null;
    target.bar = null;
    target.back = null;
    target.title = null;
    target.pullwebview = null;
  }
}
