/*
 * Connects each annotated view field of MyDatumActivity to its widget in the inflated layout, and
 * later releases those references. bind looks up every view by its resource id through the
 * supplied Finder and casts it to the field's declared type, writing straight into the target's
 * fields. unbind clears the same seventeen fields. Any view field added to the activity needs a
 * matching pair of calls in bind and a matching line in unbind.
 */
package com.mitador.locas.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravoto.library.view.CircleImageView;
import com.dravoto.library.view.ElaScrollView;
import com.mitador.locas.R;

public class MyDatumActivity$$ViewBinder<T extends MyDatumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern. findRequiredView throws when the id is absent from
   * source, naming the field in its message, and castView converts the found View to the field's
   * type. So a layout missing one of these ids, or holding another widget class under it, stops
   * binding at that field. The order of the pairs carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_data_edit, "field 'my_data_edit'");
    target.my_data_edit = finder.castView(view, R.id.my_data_edit, "field 'my_data_edit'");
    view = finder.findRequiredView(source, R.id.my_data_locas_id, "field 'locas_id'");
    target.locas_id = finder.castView(view, R.id.my_data_locas_id, "field 'locas_id'");
    view = finder.findRequiredView(source, R.id.my_data_bg_img, "field 'bgImage'");
    target.bgImage = finder.castView(view, R.id.my_data_bg_img, "field 'bgImage'");
    view = finder.findRequiredView(source, R.id.my_data_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.my_data_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.my_data_nature_civ, "field 'tagIm'");
    target.tagIm = finder.castView(view, R.id.my_data_nature_civ, "field 'tagIm'");
    view = finder.findRequiredView(source, R.id.my_data_emotion_tv, "field 'my_data_emotion_tv'");
    target.my_data_emotion_tv = finder.castView(view, R.id.my_data_emotion_tv, "field 'my_data_emotion_tv'");
    view = finder.findRequiredView(source, R.id.my_data_sex_img, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.my_data_sex_img, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.rl_auth, "field 'rl_auth'");
    target.rl_auth = finder.castView(view, R.id.rl_auth, "field 'rl_auth'");
    view = finder.findRequiredView(source, R.id.my_data_nature_tv, "field 'tagName'");
    target.tagName = finder.castView(view, R.id.my_data_nature_tv, "field 'tagName'");
    view = finder.findRequiredView(source, R.id.my_data_is_auth, "field 'my_data_is_auth'");
    target.my_data_is_auth = finder.castView(view, R.id.my_data_is_auth, "field 'my_data_is_auth'");
    view = finder.findRequiredView(source, R.id.my_data_auth_market, "field 'my_data_auth_market'");
    target.my_data_auth_market = finder.castView(view, R.id.my_data_auth_market, "field 'my_data_auth_market'");
    view = finder.findRequiredView(source, R.id.my_data_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.my_data_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
    target.esv = finder.castView(view, R.id.esv, "field 'esv'");
    view = finder.findRequiredView(source, R.id.my_data_head_img, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.my_data_head_img, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.my_data_back, "field 'back'");
    target.back = finder.castView(view, R.id.my_data_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.my_data_sign_tv, "field 'sginName'");
    target.sginName = finder.castView(view, R.id.my_data_sign_tv, "field 'sginName'");
    view = finder.findRequiredView(source, R.id.my_data_auth_brand, "field 'my_data_auth_brand'");
    target.my_data_auth_brand = finder.castView(view, R.id.my_data_auth_brand, "field 'my_data_auth_brand'");
  }

  /**
   * Sets every field bound above back to null so the activity no longer references its views;
   * activity code that touches these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.my_data_edit = null;
    target.locas_id = null;
    target.bgImage = null;
    target.nameTv = null;
    target.tagIm = null;
    target.my_data_emotion_tv = null;
    target.ivSex = null;
    target.rl_auth = null;
    target.tagName = null;
    target.my_data_is_auth = null;
    target.my_data_auth_market = null;
    target.recyclerView = null;
    target.esv = null;
    target.headImage = null;
    target.back = null;
    target.sginName = null;
    target.my_data_auth_brand = null;
  }
}
