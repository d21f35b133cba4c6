/*
 * Binds and unbinds the five row views of an AllCommentAdapter.ViewHolder by resource id. bind
 * looks up each required view in source and casts it into the matching holder field. unbind sets
 * the same five fields back to null.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;

public class AllCommentAdapter$ViewHolder$$ViewBinder<T extends AllCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that failure. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.riv_headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.riv_headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_name_comment, "field 'nameComment'");
    target.nameComment = finder.castView(view, R.id.tv_name_comment, "field 'nameComment'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.tv_delete, "field 'delete'");
  }

  /**
   * Clears every field that bind set, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.headImage = null;
    target.tv_comment = null;
    target.time = null;
    target.nameComment = null;
    target.delete = null;
  }
}
