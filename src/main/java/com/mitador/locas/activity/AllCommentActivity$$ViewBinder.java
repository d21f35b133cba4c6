/*
 * Connects the six view fields of AllCommentActivity to views looked up by id in the given source.
 * For each field, bind finds the required view and casts it to the field's type, and the quoted
 * field name labels any failure. unbind clears the same six fields.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class AllCommentActivity$$ViewBinder<T extends com.mitador.locas.activity.AllCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * field null. bind must run before the activity's listeners read these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_message_old, "field 'old'");
    target.old = finder.castView(view, R.id.et_message_old, "field 'old'");
    view = finder.findRequiredView(source, R.id.message_send, "field 'send'");
    target.send = finder.castView(view, R.id.message_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.pull_message_listView, "field 'pullListView'");
    target.pullListView = finder.castView(view, R.id.pull_message_listView, "field 'pullListView'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_nocontentcomment, "field 'nocontent'");
    target.nocontent = finder.castView(view, R.id.tv_nocontentcomment, "field 'nocontent'");
    view = finder.findRequiredView(source, R.id.other_message_back2, "field 'back'");
    target.back = finder.castView(view, R.id.other_message_back2, "field 'back'");
  }

  /**
   * Nulls exactly the fields bind assigned, so any later handler that reads them sees null.
   */
  @Override public void unbind(T target) {
    target.old = null;
    target.send = null;
    target.pullListView = null;
    target.rl = null;
    target.nocontent = null;
    target.back = null;
  }
}
