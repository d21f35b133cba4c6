/*
 * Binds the view fields of FindAdapter's row holder to the views of one inflated list item, and
 * clears them again. For each field, bind looks the view up in source by its resource id through
 * the finder and then casts it to the field's declared type. The quoted string names the field, so
 * a missing view can be reported against it. unbind sets each field bound here back to null.
 * ViewHolder's constructor triggers this through ButterKnife.bind, which resolves this class from
 * its generated name.
 */
package com.mitador.locas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.mitador.locas.R;
import com.mitador.locas.view.CustomImageView;
import com.mitador.locas.view.NineGridlayout;

/**
 * The type bound T lets one binder serve FindAdapter.ViewHolder and any subclass, since every
 * field is reached through target.
 */
public class FindAdapter$ViewHolder$$ViewBinder<T extends FindAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view to exist and then casts it, so a layout lacking one
   * of these ids fails here rather than later in FindAdapter.setData. The fifteen lookups are
   * independent of each other, so their order does not matter and need not follow the field order
   * in ViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_find_collectImage, "field 'collectImage'");
    target.collectImage = finder.castView(view, R.id.list_item_find_collectImage, "field 'collectImage'");
    view = finder.findRequiredView(source, R.id.list_item_find_collectNumber, "field 'collectNumber'");
    target.collectNumber = finder.castView(view, R.id.list_item_find_collectNumber, "field 'collectNumber'");
    view = finder.findRequiredView(source, R.id.list_item_find_sendTime, "field 'sendTime'");
    target.sendTime = finder.castView(view, R.id.list_item_find_sendTime, "field 'sendTime'");
    view = finder.findRequiredView(source, R.id.list_item_find_customImageView, "field 'customImageView'");
    target.customImageView = finder.castView(view, R.id.list_item_find_customImageView, "field 'customImageView'");
    view = finder.findRequiredView(source, R.id.list_item_find_name, "field 'name'");
    target.name = finder.castView(view, R.id.list_item_find_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.list_item_find_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.list_item_find_delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.list_item_find_nineGridlayout, "field 'nineGridlayout'");
    target.nineGridlayout = finder.castView(view, R.id.list_item_find_nineGridlayout, "field 'nineGridlayout'");
    view = finder.findRequiredView(source, R.id.list_item_find_mName, "field 'mName'");
    target.mName = finder.castView(view, R.id.list_item_find_mName, "field 'mName'");
    view = finder.findRequiredView(source, R.id.list_item_find_collectBg, "field 'collectBg'");
    target.collectBg = finder.castView(view, R.id.list_item_find_collectBg, "field 'collectBg'");
    view = finder.findRequiredView(source, R.id.list_item_find_head, "field 'head'");
    target.head = finder.castView(view, R.id.list_item_find_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.list_item_find_aut, "field 'aut'");
    target.aut = finder.castView(view, R.id.list_item_find_aut, "field 'aut'");
    view = finder.findRequiredView(source, R.id.list_item_find_recommend, "field 'recommend'");
    target.recommend = finder.castView(view, R.id.list_item_find_recommend, "field 'recommend'");
    view = finder.findRequiredView(source, R.id.list_item_find_commentEdit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.list_item_find_commentEdit, "field 'commentEdit'");
    view = finder.findRequiredView(source, R.id.list_item_find_nameImage, "field 'nameImage'");
    target.nameImage = finder.castView(view, R.id.list_item_find_nameImage, "field 'nameImage'");
    // The holder field named context is the TextView that shows a post's text, not an Android
    // Context.
    view = finder.findRequiredView(source, R.id.list_item_find_context, "field 'context'");
    target.context = finder.castView(view, R.id.list_item_find_context, "field 'context'");
  }

  /**
   * Clears the same fifteen fields that bind sets, so the holder stops referring to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.collectImage = null;
    target.collectNumber = null;
    target.sendTime = null;
    target.customImageView = null;
    target.name = null;
    target.delete = null;
    target.nineGridlayout = null;
    target.mName = null;
    target.collectBg = null;
    target.head = null;
    target.aut = null;
    target.recommend = null;
    target.commentEdit = null;
    target.nameImage = null;
    target.context = null;
  }
}
