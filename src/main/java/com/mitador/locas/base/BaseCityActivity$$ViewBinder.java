/*
 * Connects the six view fields of BaseCityActivity, or of a subclass, to the views with matching
 * ids once the content view is set, and nulls them again on unbind. Each field needs its id in the
 * layout, and a missing id makes findRequiredView fail with that field's description text.
 * BaseActivity's ButterKnife.bind and unbind calls reach this code.
 */
package com.mitador.locas.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class BaseCityActivity$$ViewBinder<T extends BaseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aty_base_city_back, "field 'back'");
    target.back = finder.castView(view, R.id.aty_base_city_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.aty_base_city_locing, "field 'locing'");
    target.locing = finder.castView(view, R.id.aty_base_city_locing, "field 'locing'");
    view = finder.findRequiredView(source, R.id.aty_base_city_name, "field 'name'");
    target.name = finder.castView(view, R.id.aty_base_city_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.aty_base_city_loc, "field 'loc'");
    target.loc = finder.castView(view, R.id.aty_base_city_loc, "field 'loc'");
    view = finder.findRequiredView(source, R.id.aty_base_city_unloc, "field 'unloc'");
    target.unloc = finder.castView(view, R.id.aty_base_city_unloc, "field 'unloc'");
    view = finder.findRequiredView(source, R.id.aty_base_city_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.aty_base_city_listview, "field 'listview'");
  }

  /**
   * Clears the same six fields bound above, so the activity no longer holds its views after
   * onDestroy.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.locing = null;
    target.name = null;
    target.loc = null;
    target.unloc = null;
    target.listview = null;
  }
}
