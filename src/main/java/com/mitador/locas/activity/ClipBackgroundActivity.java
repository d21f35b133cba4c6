/*
 * Lets the user frame a chosen picture and saves the framed part as the new profile background.
 * initDate loads the file at the imagePath extra into the zoomable view. Confirming captures the
 * whole window from its drawing cache, cuts out the rectangle under the clip frame and writes it
 * to a file. On success the file is uploaded on a new thread, an EventUserBackground carrying the
 * local path is posted, and the screen finishes with result code 111. If saving returns null, a
 * toast shows and the screen just finishes.
 */
package com.mitador.locas.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.eventbus.EventUserBackground;
import com.mitador.locas.run.UploadPicturesBackgroundRun;
import com.mitador.locas.utils.BitmapUtil;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.view.ClipZoomImageView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class ClipBackgroundActivity extends BaseActivity {

    @Bind(R.id.src_pic)
    protected ClipZoomImageView pic;
    @Bind(R.id.newheaderbar_leftBtn)
    protected RelativeLayout leftBtn;
    @Bind(R.id.clipview)
    protected View clipview;
    @Bind(R.id.clip_view_top)
    protected View top;
    @Bind(R.id.newheaderbar_rightBtn)
    protected RelativeLayout rightBtn;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_clipbackground);
    }

    @Override
    protected boolean isImmerse() {
        return false;
    }

    @Override
    protected void initDate() {

        pic.setHorizontalPadding(40);

        Bundle extras = getIntent().getExtras();
        // The intent must carry imagePath, since calling toString on an absent extra throws.
        String imagePath = extras.get("imagePath").toString();//图片地址
        GlideUtils.Glide(context, "file://" + imagePath).into(pic);//加载图片

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap fianBitmap = getBitmap();

                File file = BitmapUtil.saveBitmap(fianBitmap);

                if (file != null) {
                    new Thread(new UploadPicturesBackgroundRun(file)).start();
                    String absolutePath = file.getAbsolutePath();
                    EventUserBackground  event = new  EventUserBackground();
                    event.setImgUrl(file.getAbsolutePath());
                    // The event goes out at once, without waiting for the upload thread started
                    // above.
                    EventBus.getDefault().post(event);
                    Intent intent = new Intent();
                    intent.putExtra("absolutePath", absolutePath);
                    setResult(111, intent);
                    finish();
                } else {
                    T.showShort(context, "修改失败");
                    finish();
                }

            }
        });
    }

    /**
     * 获取裁剪后的图片
     */
    private Bitmap getBitmap() {
        // 获取截屏
        Bitmap screenShoot = takeScreenShot();
        clipview = findViewById(R.id.clipview);
        // 获取裁剪框宽高
        int width = clipview.getWidth();
        int height = clipview.getHeight();
        // Rows start below the top bar, the status bar and a 2px frame edge, and 4px are dropped
        // from the height. For example, a 120px bar, a 60px status bar and a 1080x600 frame give a
        // 1080x596 crop from y=182. The rectangle must fit inside the screenshot or createBitmap
        // throws.
        Bitmap finalBitmap = Bitmap.createBitmap(
                screenShoot,
                0, top.getHeight() + 2 + getBarHeight(),
                width, height - 4);
        return finalBitmap;
    }

    private int getBarHeight() {
        // 获取状态栏高度
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top is the offset of the content below the status bar, which
        // getBitmap adds to the crop's y.
        return frame.top;
    }

    private Bitmap takeScreenShot() {
        // 先设置RootView可绘制，否则getDrawingCache获取不到Bitmap
        View rootview = getWindow().getDecorView();
        rootview.setDrawingCacheEnabled(true);
        rootview.buildDrawingCache();
        return rootview.getDrawingCache();
    }
}
