/*
 * Shows one image from a URL full screen, in a pop-up window that closes on a double tap or an
 * outside touch. It does not extend BasePop; it inflates, sizes and binds its own layout.
 * showPopuWindowCenter can darken a given mask view, and the dismiss listener sets that view back
 * to transparent.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravoto.library.view.ScaleImageView;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseApplication;
import com.mitador.locas.utils.GlideUtils;

public class EnlargedImagePop {

    protected Activity mContext;
    protected PopupWindow popupWindow;
    protected View baseView;
    @Bind(R.id.scaleImageView)
    protected ScaleImageView scaleImageView;

    protected View mask;

    public EnlargedImagePop(Activity context,String url) {
        mContext = context;
        baseView = LayoutInflater.from(context).inflate(R.layout.pop_enlargedimage, null);
        popupWindow=new PopupWindow( baseView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Must run before the Glide load below, because scaleImageView is null until bound.
        ButterKnife.bind(this,baseView);
        GlideUtils.Glide(mContext,url).into(scaleImageView);
        // A double tap on the image closes the window.
        scaleImageView.setDoubleClick(new ScaleImageView.DoubleClick() {
            @Override
            public void onDoubleClick() {
                popupWindow.dismiss();
            }
        });
    }

    public void showPopuWindowCenter(final View mask) {
        // A background drawable is set alongside setOutsideTouchable so outside touches can
        // dismiss the window on platform versions that need one. Colour 0 is fully transparent.
        ColorDrawable cd = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(cd);
        // The mask is optional. With null, nothing is darkened and the dismiss listener does
        // nothing.
        if (mask != null) {
            this.mask = mask;
            mask.setBackgroundColor(AppContext.resources().getColor(R.color.mask));
        }
        // 设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);

        // 设置窗口以某种模式在屏幕中央显示，可用于窗口在列表等控件中央等的显示
        popupWindow.showAtLocation(baseView, Gravity.CENTER, 0, 0);
        popupWindow.update();
        // Registered after showing, it resets the same mask view to transparent when the window
        // closes by any route.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mask != null) {
                    mask.setBackgroundColor(BaseApplication.context().getResources().getColor(R.color.transparent));
                }
            }
        });
    }
}
