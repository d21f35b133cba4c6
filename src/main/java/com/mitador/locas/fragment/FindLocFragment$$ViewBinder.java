/*
 * Binds and unbinds the four view fields of FindLocFragment. bind looks up each required view by
 * its layout id in the source and casts it into the matching target field, and unbind sets those
 * fields back to null.
 */
package com.mitador.locas.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class FindLocFragment$$ViewBinder<T extends FindLocFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_loc_find_edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.frag_loc_find_edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.tv_nocontent, "field 'nocontent'");
    target.nocontent = finder.castView(view, R.id.tv_nocontent, "field 'nocontent'");
    // The field ll_imagebutton is bound from the id ll_imagebuttonold, the same id its @Bind
    // annotation names.
    view = finder.findRequiredView(source, R.id.ll_imagebuttonold, "field 'll_imagebutton'");
    target.ll_imagebutton = finder.castView(view, R.id.ll_imagebuttonold, "field 'll_imagebutton'");
    view = finder.findRequiredView(source, R.id.fragment_pull_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.fragment_pull_listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment holds no view references, so each of these fields stays null until
    // bind runs again.
    target.edit = null;
    target.nocontent = null;
    target.ll_imagebutton = null;
    target.listView = null;
  }
}
