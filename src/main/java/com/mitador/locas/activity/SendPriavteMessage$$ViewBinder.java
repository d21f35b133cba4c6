/*
 * Binds the seven view fields of SendPriavteMessage by required id: the message input, the more,
 * back and send controls, the message list, a relative layout and the friend-name label. Every id
 * must be in the inflated layout or bind fails. No listeners are attached here, so the activity
 * must set any click handling itself.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SendPriavteMessage$$ViewBinder<T extends SendPriavteMessage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_message, "field 'message'");
    target.message = finder.castView(view, R.id.et_message, "field 'message'");
    view = finder.findRequiredView(source, R.id.other_datum_more, "field 'more'");
    target.more = finder.castView(view, R.id.other_datum_more, "field 'more'");
    view = finder.findRequiredView(source, R.id.other_message_back, "field 'back'");
    target.back = finder.castView(view, R.id.other_message_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.other_message_send, "field 'send'");
    target.send = finder.castView(view, R.id.other_message_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lv_message'");
    target.lv_message = finder.castView(view, R.id.lv_message, "field 'lv_message'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv_friendsname, "field 'friendsname'");
    target.friendsname = finder.castView(view, R.id.tv_friendsname, "field 'friendsname'");
  }

  /**
   * Only the references are dropped; the views keep any listeners the activity set.
   */
  @Override public void unbind(T target) {
    target.message = null;
    target.more = null;
    target.back = null;
    target.send = null;
    target.lv_message = null;
    target.rl = null;
    target.friendsname = null;
  }
}
