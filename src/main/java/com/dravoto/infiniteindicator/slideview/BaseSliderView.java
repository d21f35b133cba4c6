package com.dravoto.infiniteindicator.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * One page of an InfiniteIndicatorLayout: an image (URL, "drawable://id" or resource) and a click
 * listener. A subclass builds the page in getView() (a new view on every call) and hands it to
 * bindEventAndShow with the ImageView that shows the image.
 */
public abstract class BaseSliderView {

	public enum ScaleType {
		/** Stretch the image to the view's bounds. */
		Fit
	}

	public interface OnSliderClickListener {
		void onSliderClick(BaseSliderView slider);
	}

	protected Context mContext;
	private final Bundle mBundle = new Bundle();
	private String mUrl;
	private int mRes;
	private int mEmptyRes;
	private ScaleType mScaleType = ScaleType.Fit;
	private OnSliderClickListener mOnSliderClickListener;

	protected BaseSliderView(Context context) {
		mContext = context;
	}

	public BaseSliderView image(String url) {
		mUrl = url;
		return this;
	}

	public BaseSliderView image(int res) {
		mRes = res;
		return this;
	}

	/** Shown when the image is empty or fails to load. */
	public BaseSliderView showImageResForEmpty(int res) {
		mEmptyRes = res;
		return this;
	}

	public BaseSliderView setScaleType(ScaleType scaleType) {
		mScaleType = scaleType;
		return this;
	}

	public void setOnSliderClickListener(OnSliderClickListener listener) {
		mOnSliderClickListener = listener;
	}

	/** Extra data the caller keeps with this page. */
	public Bundle getBundle() {
		return mBundle;
	}

	public abstract View getView();

	/** Makes v report clicks to the listener and loads the image into target. */
	protected void bindEventAndShow(View v, ImageView target) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnSliderClickListener != null) mOnSliderClickListener.onSliderClick(BaseSliderView.this);
			}
		});
		if (mScaleType == ScaleType.Fit) target.setScaleType(ImageView.ScaleType.FIT_XY);
		DrawableTypeRequest<?> request;
		if (mUrl != null && mUrl.startsWith("drawable://")) {
			request = Glide.with(mContext).load(Integer.parseInt(mUrl.substring("drawable://".length())));
		} else if (mUrl != null && mUrl.length() > 0) {
			request = Glide.with(mContext).load(mUrl);
		} else if (mRes != 0) {
			request = Glide.with(mContext).load(mRes);
		} else {
			if (mEmptyRes != 0) target.setImageResource(mEmptyRes);
			return;
		}
		if (mEmptyRes != 0) request.error(mEmptyRes);
		request.into(target);
	}
}
