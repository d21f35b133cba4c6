/*
 * Shows a layout holding a scalable image view and gives it a double-click callback.
 */
package com.mitador.locas.activity;

import com.dravoto.library.view.ScaleImageView;
import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;

/**
 * 图片放大
 */
public class EnlargedImageActivity extends BaseActivity {
    ScaleImageView imageView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_enlargedimage);
    }

    @Override
    protected void initDate() {
        imageView = (ScaleImageView) findViewById(R.id.scaleImageView);
        // The callback body is empty, so a double-click triggers nothing in this activity.
        imageView.setDoubleClick(new ScaleImageView.DoubleClick() {
            @Override
            public void onDoubleClick() {

            }
        });
    }
}
