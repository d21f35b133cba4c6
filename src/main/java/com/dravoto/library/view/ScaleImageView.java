/*
 * ImageView that feeds every touch to two detectors. A pinch scales the whole view between 1x and
 * 4x, and a double tap calls the DoubleClick listener if one is set.
 */
package com.dravoto.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** ImageView that pinch-zooms (1x to 4x) and reports double taps. */
public class ScaleImageView extends ImageView {

	public interface DoubleClick {
		void onDoubleClick();
	}

	private DoubleClick mDoubleClick;
	/**
	 * The running zoom factor, used for both axes; it starts at 1.
	 */
	private float mScale = 1f;
	private GestureDetector mGestures;
	private ScaleGestureDetector mScaleGestures;

	public ScaleImageView(Context context) {
		super(context);
		init(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (mDoubleClick != null) mDoubleClick.onDoubleClick();
				return true;
			}
		});
		mScaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Each step multiplies the current scale and then clamps it: at 3.5, a factor of
				// 1.2 gives 4.2, which is held at 4.
				mScale = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
				// setScaleX and setScaleY scale the view itself around its pivot, not the image
				// inside it.
				setScaleX(mScale);
				setScaleY(mScale);
				return true;
			}
		});
	}

	public void setDoubleClick(DoubleClick doubleClick) {
		mDoubleClick = doubleClick;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector sees each event first. Returning true claims every gesture, so this
		// view keeps receiving the rest of its events.
		mScaleGestures.onTouchEvent(event);
		mGestures.onTouchEvent(event);
		return true;
	}
}
