package com.mitador.locas.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravoto.infiniteindicator.slideview.BaseSliderView;

/**
 * Slide of the sift (精选) page and ad banners: one picture filling the page; a tap reports this slide.
 */
public class SiftSliderView extends BaseSliderView {

	public SiftSliderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		ImageView image = new ImageView(mContext);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		bindEventAndShow(image, image);
		return image;
	}
}
