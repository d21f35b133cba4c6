/*
 * Offers two ways to get a new avatar image, the gallery or the camera. Each starts an activity
 * for a result from the host Activity and then closes the pop-up. Results go to that Activity with
 * request code 1 for the gallery and 3 for the camera. The constructor also sets static fields on
 * ImageGridActivity, which stay set for later users of that class.
 */
package com.mitador.locas.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.photo.ImageGridActivity;
import com.mitador.locas.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeHeadImgPop extends BasePop {

    @Bind(R.id.ll_cancle)
    protected LinearLayout cancle;
    @Bind(R.id.ll_album)
    protected LinearLayout album;
    @Bind(R.id.ll_photo)
    protected LinearLayout photo;
    private boolean
            isNeedInitAvatar = false;
    public static final int AVATAR_EDIT = 0;
    public static final int AVATAR_UPLOAD = 1;
    protected ChangeHeadImgListener changeHeadImgListener;
    private static final int TAKE_PICTURE = 0x000000;
    private int currentAvatarStatus = AVATAR_UPLOAD;
    public List<String> drr = new ArrayList<String>();
    private String lastAvatar = "";
    public List<Bitmap> bmp = new ArrayList<Bitmap>();
    private String path = "";
    public void setChangeHeadImgListener(ChangeHeadImgListener changeHeadImgListener) {
        this.changeHeadImgListener = changeHeadImgListener;
    }

    public ChangeHeadImgPop(Activity context) {
        super(context, R.layout.activity_changeheadimgpop);
        // These statics are shared process-wide. Opening this pop-up sets maxPicCount to 1 and
        // isCanChange to true for any later use of ImageGridActivity.
        ImageGridActivity.isCanChange = true;
        ImageGridActivity.maxPicCount = 1;
        album.setOnClickListener(this);
        photo.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    /**
     * Asks the camera to write its photo to the file from BitmapUtil.getFile. Request code 3 is
     * what lets the host Activity tell this result apart from the gallery's code 1.
     */
    public void photo() {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(BitmapUtil.getFile()));
        mContext.startActivityForResult(intent,
                3);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_album:
                Intent intent;
                // Below API 19, a GET_CONTENT request for any image type is used. From 19 on, a
                // PICK on external image media is used.
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                } else {
                    intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                // 根据上面发送过去的请求码来区别
                mContext.startActivityForResult(intent, 1);
                isNeedInitAvatar = true;
                popupWindow.dismiss();
                break;
            // The camera path goes through photo() and uses request code 3 rather than 1.
            case R.id.ll_photo:
                photo();
                isNeedInitAvatar = true;
                popupWindow.dismiss();
                break;
            // Cancel only closes the window and starts no request.
            case R.id.ll_cancle:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Takes the new avatar as a Bitmap.
     */
    public interface ChangeHeadImgListener {
        public void OnChangeHeadImg(Bitmap bitmap);

    }
}
