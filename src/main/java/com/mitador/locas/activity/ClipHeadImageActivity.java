/*
 * Crops a chosen picture to a square and saves it as the user's head image. initDate sizes the
 * clip frame to a square as wide as the screen and loads the imagePath file into the zoomable
 * view. Confirming grabs the window's drawing cache, cuts out the area inside the frame and saves
 * it. A saved file starts an upload thread, posts an EventUserHead with the local path and
 * finishes with result code 112; a null file shows a toast and finishes.
 */
package com.mitador.locas.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dravoto.library.utils.T;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.eventbus.EventUserHead;
import com.mitador.locas.run.UploadPicturesHeadImgRun;
import com.mitador.locas.utils.BitmapUtil;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.view.ClipZoomImageView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class ClipHeadImageActivity extends BaseActivity {

    @Bind(R.id.newheaderbar_rightBtn)
    protected RelativeLayout rightBtn;
    @Bind(R.id.iv_clip)
    protected ImageView iv_clip;
    @Bind(R.id.newheaderbar_leftBtn)
    protected RelativeLayout leftBtn;
    @Bind(R.id.cilphead_photoView)
    protected ClipZoomImageView src_pic;
    @Bind(R.id.view_heightbg)
    protected View heightbg;

    public static Bitmap compressImage;

    @Override
    protected boolean isImmerse() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_clipheadimage);
    }

    @Override
    protected void initDate() {
        // The frame is a square of the display width, such as 1080x1080 on a 1080px screen, so the
        // crop below is square too.
        iv_clip.setLayoutParams(new RelativeLayout.LayoutParams(getWidth(), getWidth()));


        Intent i=getIntent();
        String imagePath=i.getStringExtra("imagePath");
        GlideUtils.Glide(context, "file://" + imagePath).into(src_pic);//加载图片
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
                    new Thread(new UploadPicturesHeadImgRun(file)).start();
                    BitmapFactory.decodeFile(file.getAbsolutePath());
                    EventUserHead event = new EventUserHead();
                    event.setImgUrl(file.getAbsolutePath());
                    EventBus.getDefault().post(event);
                    Intent intent = new Intent();
                    intent.putExtra("absolutePath", (file.getAbsolutePath()));
                    setResult(112, intent);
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
        // 获取状态栏高度
        int statusBarHeight = getBarHeight();

        // 获取截屏
        Bitmap screenShoot = takeScreenShot();

        // 获取裁剪框宽高
        int width = iv_clip.getWidth();
        int height = iv_clip.getHeight();

        // The frame sits under heightbg and the status bar, and 2px are skipped on each side. With
        // a 150px header, a 60px status bar and a 1080px frame, the crop is 1076x1076 from (2,
        // 212).
        Bitmap finalBitmap = Bitmap.createBitmap(screenShoot,
                2, heightbg.getHeight() + statusBarHeight + 2,
                width - 4, height - 4);
        return finalBitmap;
    }

    /**
     * 获取屏幕宽度
     */
    private int getWidth() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // This is the raw display width in pixels, the same units as the screenshot coordinates.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取状态栏高度
     */
    private int getBarHeight() {
        // 获取状态栏高度
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    private Bitmap takeScreenShot() {
        // 先设置RootView可绘制，否则getDrawingCache获取不到Bitmap
        View rootview = getWindow().getDecorView();
        rootview.setDrawingCacheEnabled(true);
        rootview.buildDrawingCache();
        // The cache bitmap covers the whole decor view, status bar included, which is why
        // getBitmap offsets the crop by the bar height.
        return rootview.getDrawingCache();
    }

}
