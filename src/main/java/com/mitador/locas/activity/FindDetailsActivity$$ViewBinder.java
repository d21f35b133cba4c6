/*
 * Connects FindDetailsActivity's bound fields and click handlers to the views of its inflated
 * layout. bind looks up each id through the finder, casts the view to the field's type and stores
 * it on the target. For the send, back and share ids it also installs a DebouncingOnClickListener
 * that forwards the click to the matching target method. unbind clears only the seven view fields,
 * so it belongs after bind, once the target no longer needs its views.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class FindDetailsActivity$$ViewBinder<T extends FindDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field or method in the error it reports.
    view = finder.findRequiredView(source, R.id.et_message_old, "field 'dt'");
    target.dt = (EditText) finder.castView(view, R.id.et_message_old, "field 'dt'");
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    target.tv_no_data_tv = (TextView) finder.castView(view, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    view = finder.findRequiredView(source, R.id.details_bottom, "field 'details_bottom'");
    target.details_bottom = (RelativeLayout) finder.castView(view, R.id.details_bottom, "field 'details_bottom'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    target.iv_no_data_img = (ImageView) finder.castView(view, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    // The message_send view is looked up once and serves both the send field and the sendMsg click
    // handler.
    view = finder.findRequiredView(source, R.id.message_send, "field 'send' and method 'sendMsg'");
    target.send = (TextView) finder.castView(view, R.id.message_send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendMsg(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_no_data_find_details, "field 'tab_no_data'");
    target.tab_no_data = (RelativeLayout) finder.castView(view, R.id.tab_no_data_find_details, "field 'tab_no_data'");
    view = finder.findRequiredView(source, R.id.activity_find_details_listview, "field 'pullListview'");
    target.pullListview = (PullToRefreshListView) finder.castView(view, R.id.activity_find_details_listview, "field 'pullListview'");
    // Back and share are bound only for clicks, so the target holds no field for them and unbind
    // has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.activity_find_details_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_find_details_share, "method 'showShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showShare(clickedView);
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; only the target's references are dropped here.
   */
  @Override public void unbind(T target) {
    target.dt = null;
    target.tv_no_data_tv = null;
    target.details_bottom = null;
    target.iv_no_data_img = null;
    target.send = null;
    target.tab_no_data = null;
    target.pullListview = null;
  }
}
