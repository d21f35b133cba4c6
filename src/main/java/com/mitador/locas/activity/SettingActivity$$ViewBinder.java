/*
 * Connects the settings screen's seven clickable views to the matching SettingActivity methods.
 * bind looks up each view by id in the source and attaches a DebouncingOnClickListener that calls
 * one method on the target. unbind does nothing, because no view reference is stored on the
 * target.
 */
package com.mitador.locas.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the layout lacks an id, and its message carries the description
   * string naming the method. The single view local is reused because only the listener keeps a
   * reference to each view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_phone_back2, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap does not start the same screen twice.
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.change_phone_cache, "method 'cache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cache();
        }
      });
    view = finder.findRequiredView(source, R.id.change_phone_blacklist, "method 'blackList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.blackList();
        }
      });
    view = finder.findRequiredView(source, R.id.change_phone_exit, "method 'exit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.exit();
        }
      });
    view = finder.findRequiredView(source, R.id.change_phone_password, "method 'changePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changePassword();
        }
      });
    view = finder.findRequiredView(source, R.id.change_phone_number, "method 'changePhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changePhone();
        }
      });
    view = finder.findRequiredView(source, R.id.change_phone_idea, "method 'submitIdea'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitIdea();
        }
      });
  }

  /**
   * Empty because bind writes no fields on the target, so there is nothing to clear; the listeners
   * go away with the views.
   */
  @Override public void unbind(T target) {
  }
}
