/*
 * Connects each view field of a UserCommnetAdapter row holder to the view with the matching id in
 * a row, and drops those references again on unbind. bind runs one find-then-cast pair per field,
 * sixteen in all, and unbind nulls the same sixteen fields. The holder's constructor reaches this
 * code through ButterKnife.bind, so the row layout must contain every id listed here.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;

/**
 * The type parameter lets the same binder fill the holder or any subclass of it, since only the
 * holder's own fields are touched.
 */
public class UserCommnetAdapter$ViewHolder$$ViewBinder<T extends UserCommnetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view handed to ButterKnife.bind. When an id is absent, findRequiredView
   * fails with an error naming the field from the quoted text, so one missing id stops the bind
   * and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    // castView converts the found View to the field's declared type, here a LinearLayout, and the
    // same description text identifies the field if the view has another type.
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.iv_scale_grade3, "field 'grade3'");
    target.grade3 = finder.castView(view, R.id.iv_scale_grade3, "field 'grade3'");
    view = finder.findRequiredView(source, R.id.tv_user_comment_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_user_comment_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.ll_scale_grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.ll_scale_grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.tv_user_comment_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_user_comment_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.list_item_comment_close, "field 'close'");
    target.close = finder.castView(view, R.id.list_item_comment_close, "field 'close'");
    view = finder.findRequiredView(source, R.id.iv_scale_grade1, "field 'grade1'");
    target.grade1 = finder.castView(view, R.id.iv_scale_grade1, "field 'grade1'");
    view = finder.findRequiredView(source, R.id.list_item_comment_open, "field 'open'");
    target.open = finder.castView(view, R.id.list_item_comment_open, "field 'open'");
    view = finder.findRequiredView(source, R.id.iv_scale_grade4, "field 'grade4'");
    target.grade4 = finder.castView(view, R.id.iv_scale_grade4, "field 'grade4'");
    view = finder.findRequiredView(source, R.id.iv_scale_grade5, "field 'grade5'");
    target.grade5 = finder.castView(view, R.id.iv_scale_grade5, "field 'grade5'");
    view = finder.findRequiredView(source, R.id.list_item_comment_click, "field 'click'");
    target.click = finder.castView(view, R.id.list_item_comment_click, "field 'click'");
    view = finder.findRequiredView(source, R.id.iv_scale_grade2, "field 'grade2'");
    target.grade2 = finder.castView(view, R.id.iv_scale_grade2, "field 'grade2'");
    view = finder.findRequiredView(source, R.id.tv_user_comment_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_user_comment_name, "field 'name'");
    // The field named comment holds the CircleImageView for the commenter's head image, not the
    // comment text, which goes to content above.
    view = finder.findRequiredView(source, R.id.iv_head_user_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.iv_head_user_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.ll_comment_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.ll_comment_delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
  }

  /**
   * Nulling every field lets the row views be released while the holder object lives on, and any
   * later read of these fields yields null.
   */
  @Override public void unbind(T target) {
    target.ll_item = null;
    target.grade3 = null;
    target.time = null;
    target.grade = null;
    target.content = null;
    target.close = null;
    target.grade1 = null;
    target.open = null;
    target.grade4 = null;
    target.grade5 = null;
    target.click = null;
    target.grade2 = null;
    target.name = null;
    target.comment = null;
    target.delete = null;
    target.rel = null;
  }
}
