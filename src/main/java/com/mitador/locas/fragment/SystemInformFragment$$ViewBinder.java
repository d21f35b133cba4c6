/*
 * Binds the fragment's five annotated view fields: bind looks each view up by resource id in the
 * given source and casts it onto the target, and unbind sets the same fields back to null.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.pulltorefresh.PullToRefreshSwipeMenuView;
import com.mitador.locas.R;

public class SystemInformFragment$$ViewBinder<T extends com.mitador.locas.fragment.SystemInformFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source layout. The quoted field name
    // only labels that error, so each lookup and its cast must use the same id.
    view = finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_no_data_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv_no_data_img, "field 'image'");
    target.image = finder.castView(view, R.id.iv_no_data_img, "field 'image'");
    view = finder.findRequiredView(source, R.id.fragment_letter_nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.fragment_letter_nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.ll_view_listview, "field 'll_view_listview'");
    target.ll_view_listview = finder.castView(view, R.id.ll_view_listview, "field 'll_view_listview'");
    view = finder.findRequiredView(source, R.id.fragment_letter_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.fragment_letter_listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here, so the fragment's code must not use these views
    // after unbind.
    target.tv = null;
    target.image = null;
    target.nodata = null;
    target.ll_view_listview = null;
    target.listview = null;
  }
}
