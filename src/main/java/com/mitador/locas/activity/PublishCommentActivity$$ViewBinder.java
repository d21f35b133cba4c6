/*
 * Attaches two views from PublishCommentActivity's layout to its back and lv_uesr_comment fields;
 * findRequiredView fails with the quoted description if either id is missing from the layout.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class PublishCommentActivity$$ViewBinder<T extends PublishCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_write_comment_back, "field 'back'");
    target.back = finder.castView(view, R.id.activity_write_comment_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.lv_uesr_comment, "field 'lv_uesr_comment'");
    target.lv_uesr_comment = finder.castView(view, R.id.lv_uesr_comment, "field 'lv_uesr_comment'");
  }

  /**
   * Clears both fields so the activity no longer references its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.lv_uesr_comment = null;
  }
}
