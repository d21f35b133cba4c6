/*
 * Binds the share popup's eight views by id onto SharePop's fields: six share or copy rows, the
 * cancel button and the outer container. All eight are set back to null on unbind.
 */
package com.mitador.locas.pop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mitador.locas.R;

public class SharePop$$ViewBinder<T extends SharePop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, and castView checks each view against the field's type. So each id
    // must exist with a matching widget class: LinearLayout for the rows, Button for cancel and
    // RelativeLayout for the outer container.
    view = finder.findRequiredView(source, R.id.share_item_sina, "field 'sina'");
    target.sina = finder.castView(view, R.id.share_item_sina, "field 'sina'");
    view = finder.findRequiredView(source, R.id.share_item_wechat, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.share_item_wechat, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.share_item_moments, "field 'moments'");
    target.moments = finder.castView(view, R.id.share_item_moments, "field 'moments'");
    view = finder.findRequiredView(source, R.id.share_item_copy, "field 'copy'");
    target.copy = finder.castView(view, R.id.share_item_copy, "field 'copy'");
    view = finder.findRequiredView(source, R.id.share_item_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.share_item_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.share_item_all, "field 'all'");
    target.all = finder.castView(view, R.id.share_item_all, "field 'all'");
    view = finder.findRequiredView(source, R.id.share_item_qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.share_item_qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.share_item_qzone, "field 'qzone'");
    target.qzone = finder.castView(view, R.id.share_item_qzone, "field 'qzone'");
  }

  /**
   * Nulling the fields drops this target's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.sina = null;
    target.wechat = null;
    target.moments = null;
    target.copy = null;
    target.cancel = null;
    target.all = null;
    target.qq = null;
    target.qzone = null;
  }
}
