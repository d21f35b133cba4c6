/*
 * Binds the five view fields of a LetterListFragment to views looked up by id in the given source,
 * and nulls them again on unbind. Each field goes through findRequiredView and then castView to
 * the field's declared widget type. The quoted field name is passed along so that ButterKnife can
 * name the field if the lookup or the cast fails.
 */
package com.mitador.locas.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.ui.swipemenulistview.SwipeMenuListView;
import com.mitador.locas.R;

public class LetterListFragment$$ViewBinder<T extends LetterListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for every lookup. Each result is cast and stored on the
    // target before the next lookup overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_no_data_img, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.iv_no_data_img, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_data_tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv_no_data_tv, "field 'tv'");
    view = (View) finder.findRequiredView(source, R.id.fragment_letter_listview, "field 'listview'");
    target.listview = (SwipeMenuListView) finder.castView(view, R.id.fragment_letter_listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.ll_view_listview, "field 'll_view_listview'");
    target.ll_view_listview = (LinearLayout) finder.castView(view, R.id.ll_view_listview, "field 'll_view_listview'");
    view = (View) finder.findRequiredView(source, R.id.fragment_letter_nodata, "field 'nodata'");
    target.nodata = (RelativeLayout) finder.castView(view, R.id.fragment_letter_nodata, "field 'nodata'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears exactly the fields that bind set, so the fragment no longer holds views from a
    // layout that has been torn down.
    target.image = null;
    target.tv = null;
    target.listview = null;
    target.ll_view_listview = null;
    target.nodata = null;
  }
}
