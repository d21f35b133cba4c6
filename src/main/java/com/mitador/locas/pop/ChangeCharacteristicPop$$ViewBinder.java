/*
 * Binds the characteristic pop-up's two required views for ButterKnife: bind finds the background
 * view and the recycler view in the source and assigns them to the target, and unbind clears both
 * fields.
 */
package com.mitador.locas.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class ChangeCharacteristicPop$$ViewBinder<T extends ChangeCharacteristicPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.characteristic_recyclerView, "field 'recyclerView'");
    // findRequiredView throws when the id is missing from the source, and castView throws when
    // that view is not a RecyclerView.
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.characteristic_recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.view = null;
    target.recyclerView = null;
  }
}
