/*
 * Binds the seventeen view fields of FindDetailsLayout to views found by id under a source, and
 * clears them again. bind runs when FindDetailsLayout calls ButterKnife.bind on its inflated head
 * layout. Each findRequiredView is paired with a castView to the type the field declares. unbind
 * sets the same fields back to null so the layout no longer holds those views.
 */
package com.mitador.locas.framelayout;

import android.view.View;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class FindDetailsLayout$$ViewBinder<T extends FindDetailsLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is looked up under source, and findRequiredView fails with an error quoting the given
   * description when the id is absent, so each of these views must exist in the inflated layout.
   * The description string, not the id, names the field being filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each found view is cast and stored in its field
    // before the next find overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.frament_details_customImageView, "field 'custom'");
    target.custom = finder.castView(view, R.id.frament_details_customImageView, "field 'custom'");
    view = finder.findRequiredView(source, R.id.frament_details_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.frament_details_delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.frament_details_recommend, "field 'recommend'");
    target.recommend = finder.castView(view, R.id.frament_details_recommend, "field 'recommend'");
    view = finder.findRequiredView(source, R.id.frament_details_collectbg, "field 'collectbg'");
    target.collectbg = finder.castView(view, R.id.frament_details_collectbg, "field 'collectbg'");
    view = finder.findRequiredView(source, R.id.frament_details_sendTime, "field 'sendTime'");
    target.sendTime = finder.castView(view, R.id.frament_details_sendTime, "field 'sendTime'");
    view = finder.findRequiredView(source, R.id.frament_details_mName, "field 'mName'");
    target.mName = finder.castView(view, R.id.frament_details_mName, "field 'mName'");
    view = finder.findRequiredView(source, R.id.frament_details_recLayout, "field 'recLayout'");
    target.recLayout = finder.castView(view, R.id.frament_details_recLayout, "field 'recLayout'");
    view = finder.findRequiredView(source, R.id.frament_details_nineGridlayout, "field 'ninegrid'");
    target.ninegrid = finder.castView(view, R.id.frament_details_nineGridlayout, "field 'ninegrid'");
    view = finder.findRequiredView(source, R.id.frament_details_gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.frament_details_gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.frament_details_name, "field 'name'");
    target.name = finder.castView(view, R.id.frament_details_name, "field 'name'");
    // The id and the field differ here: frament_details_noGridview fills noData.
    view = finder.findRequiredView(source, R.id.frament_details_noGridview, "field 'noData'");
    target.noData = finder.castView(view, R.id.frament_details_noGridview, "field 'noData'");
    // The id and the field differ here as well: frament_details_context fills content.
    view = finder.findRequiredView(source, R.id.frament_details_context, "field 'content'");
    target.content = finder.castView(view, R.id.frament_details_context, "field 'content'");
    view = finder.findRequiredView(source, R.id.frament_details_aut, "field 'aut'");
    target.aut = finder.castView(view, R.id.frament_details_aut, "field 'aut'");
    view = finder.findRequiredView(source, R.id.frament_details_recNumber, "field 'recNumber'");
    target.recNumber = finder.castView(view, R.id.frament_details_recNumber, "field 'recNumber'");
    view = finder.findRequiredView(source, R.id.frament_details_collectNumber, "field 'collectNumber'");
    target.collectNumber = finder.castView(view, R.id.frament_details_collectNumber, "field 'collectNumber'");
    view = finder.findRequiredView(source, R.id.frament_details_head, "field 'head'");
    target.head = finder.castView(view, R.id.frament_details_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.frament_details_collectImage, "field 'collectImage'");
    target.collectImage = finder.castView(view, R.id.frament_details_collectImage, "field 'collectImage'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; after this the layout's view fields are
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.custom = null;
    target.delete = null;
    target.recommend = null;
    target.collectbg = null;
    target.sendTime = null;
    target.mName = null;
    target.recLayout = null;
    target.ninegrid = null;
    target.gridview = null;
    target.name = null;
    target.noData = null;
    target.content = null;
    target.aut = null;
    target.recNumber = null;
    target.collectNumber = null;
    target.head = null;
    target.collectImage = null;
  }
}
