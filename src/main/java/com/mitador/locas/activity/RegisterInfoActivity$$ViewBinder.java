/*
 * Finds the views of a RegisterInfoActivity through the ButterKnife Finder, stores four of them in
 * the activity's fields and attaches four click handlers that call the activity's selectSex, back,
 * selectAttribute and confirm. bind must run before the activity reads password, name,
 * attributeImage or sexImage. unbind clears only those four fields and leaves the click listeners
 * on the views.
 */
package com.mitador.locas.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitador.locas.R;

public class RegisterInfoActivity$$ViewBinder<T extends RegisterInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is the text the Finder reports if the id is absent from the layout or
    // the view has the wrong type, so a broken layout fails here rather than later in the
    // activity.
    view = finder.findRequiredView(source, R.id.register_info_password, "field 'password'");
    target.password = (EditText) finder.castView(view, R.id.register_info_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.register_info_attributeImage, "field 'attributeImage'");
    target.attributeImage = (ImageView) finder.castView(view, R.id.register_info_attributeImage, "field 'attributeImage'");
    view = finder.findRequiredView(source, R.id.register_info_name, "field 'name'");
    target.name = (EditText) finder.castView(view, R.id.register_info_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.register_info_sexImage, "field 'sexImage'");
    target.sexImage = (ImageView) finder.castView(view, R.id.register_info_sexImage, "field 'sexImage'");
    view = finder.findRequiredView(source, R.id.register_info_selectSex, "method 'selectSex'");
    // DebouncingOnClickListener drops taps that arrive before the previous tap's reset has run on
    // the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSex();
      }
    });
    view = finder.findRequiredView(source, R.id.register_info_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.register_info_selectAttribute, "method 'selectAttribute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAttribute();
      }
    });
    view = finder.findRequiredView(source, R.id.register_info_confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  /**
   * The listeners still capture target after unbind; only the field references are released.
   */
  @Override
  public void unbind(T target) {
    target.password = null;
    target.attributeImage = null;
    target.name = null;
    target.sexImage = null;
  }
}
