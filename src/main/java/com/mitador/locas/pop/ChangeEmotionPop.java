/*
 * Offers four relationship statuses in a pop-up, passes the chosen one to a listener as a fixed
 * text string, and then closes. The constructor puts the labels into four text views and registers
 * click handlers on four container rows. The string that is sent comes from onClick's mapping of
 * row ids. No text view is read.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mitador.locas.R;

public class ChangeEmotionPop extends BasePop {


    @Bind(R.id.tv_lovestruck)
    protected TextView lovestruck;
    @Bind(R.id.ll_secret)
    protected LinearLayout ll_secret;
    @Bind(R.id.tv_secret)
    protected TextView tv_secret;
    @Bind(R.id.ll_cancle)
    protected LinearLayout cancle;
    @Bind(R.id.tv_married)
    protected TextView married;
    @Bind(R.id.ll_photo)
    protected LinearLayout photo;
    @Bind(R.id.tv_single)
    protected TextView single;
    @Bind(R.id.ll_album)
    protected LinearLayout album;

    protected ChangeEmotionListener changeEmotionListener;
    public void setChangeEmotionListener(ChangeEmotionListener changeEmotionListener) {
        this.changeEmotionListener = changeEmotionListener;
    }

    public ChangeEmotionPop(Activity context) {
        super(context, R.layout.activity_changeemotion);
        // Each label set here also appears as a value passed in onClick. Keep the two in step when
        // editing either.
        single.setText("单身");
        tv_secret.setText("保密");
        lovestruck.setText("热恋");
        married.setText("已婚");
        // Only the four rows get this pop-up as click listener. The text views themselves do not.
        album.setOnClickListener(this);
        photo.setOnClickListener(this);
        cancle.setOnClickListener(this);
        ll_secret.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ll_album sends 单身, ll_photo sends 热恋, ll_cancle sends 已婚 and ll_secret sends 保密.
            case R.id.ll_album:
                if (changeEmotionListener != null) {
                    changeEmotionListener.OnChangeEmotion("单身");
                }
                // Closes whether or not a listener is set.
                popupWindow.dismiss();
                break;
            case R.id.ll_photo:
                if (changeEmotionListener != null) {
                    changeEmotionListener.OnChangeEmotion("热恋");
                }
                popupWindow.dismiss();
                break;
            case R.id.ll_cancle:
                if (changeEmotionListener != null) {
                    changeEmotionListener.OnChangeEmotion("已婚");
                }
                popupWindow.dismiss();
                break;
            case R.id.ll_secret:
                if (changeEmotionListener != null) {
                    changeEmotionListener.OnChangeEmotion("保密");
                }
                popupWindow.dismiss();
                break;
        }
    }
    /**
     * Called once per pick with one of the four fixed strings.
     */
    public interface ChangeEmotionListener {
        public void OnChangeEmotion(String emotion);

    }
}
