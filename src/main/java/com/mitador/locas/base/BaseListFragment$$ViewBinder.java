/*
 * ButterKnife view binder for BaseListFragment. bind finds five required views in source by id and
 * casts each into the target's matching field. A missing id makes binding fail, and the quoted
 * names only label that error. unbind sets all five fields to null again. The id bound to
 * tab_no_data is tab_no_data_my_friend_atte, not a name matching the field.
 */
package com.mitador.locas.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshListView;
import com.mitador.locas.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    target.tv_no_data_tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv_no_data_tv'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    target.iv_no_data_img = finder.castView(view, R.id.iv_no_data_img, "field 'iv_no_data_img'");
    view = finder.findRequiredView(source, R.id.fragment_textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.fragment_textview, "field 'textview'");
    view = finder.findRequiredView(source, R.id.tab_no_data_my_friend_atte, "field 'tab_no_data'");
    target.tab_no_data = finder.castView(view, R.id.tab_no_data_my_friend_atte, "field 'tab_no_data'");
    view = finder.findRequiredView(source, R.id.fragment_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.fragment_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tv_no_data_tv = null;
    target.iv_no_data_img = null;
    target.textview = null;
    target.tab_no_data = null;
    target.listView = null;
  }
}
