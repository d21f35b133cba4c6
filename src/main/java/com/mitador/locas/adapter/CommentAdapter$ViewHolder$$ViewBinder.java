/*
 * Attaches the four views of a comment row to a CommentAdapter.ViewHolder. bind looks up the round
 * avatar, name, content and time views by id, casts each to its field's type (the avatar to
 * RoundImageView) and stores it on the target. unbind clears all four fields so the holder no
 * longer refers to the row's views. A missing id, or a view of another type, makes the lookup or
 * the cast fail for the named field.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.RoundImageView;
import com.mitador.locas.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_item_comment_head, "field 'head'");
    target.head = (RoundImageView) finder.castView(view, R.id.list_item_comment_head, "field 'head'");
    view = (View) finder.findRequiredView(source, R.id.list_item_comment_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.list_item_comment_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.list_item_comment_content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.list_item_comment_content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.list_item_comment_time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.list_item_comment_time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.content = null;
    target.time = null;
  }
}
