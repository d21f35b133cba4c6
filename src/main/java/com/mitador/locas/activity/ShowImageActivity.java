/*
 * Shows one image, taking its URL from the "image" intent extra and loading it through GlideUtils
 * into a ClipZoomImageView.
 */
package com.mitador.locas.activity;

import butterknife.Bind;

import com.mitador.locas.R;
import com.mitador.locas.base.BaseActivity;
import com.mitador.locas.utils.GlideUtils;
import com.mitador.locas.view.ClipZoomImageView;

public class ShowImageActivity extends BaseActivity {
	@Bind(R.id.aty_show_image)
	protected ClipZoomImageView image;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_show_image);
	}

	@Override
	protected void initDate() {
		// A missing extra leaves url null, and it is passed to GlideUtils as it is.
		String url = getIntent().getStringExtra("image");
		GlideUtils.Glide(context, url).into(image);
	}
}
