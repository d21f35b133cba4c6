/*
 * ImageView that turns single taps into OnPhotoTapListener calls by feeding every touch to a
 * GestureDetector, and falls back to ImageView's own handling when the detector doesn't take the
 * event.
 */
package com.dravoto.app.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that reports single taps to an OnPhotoTapListener.
 */
public class PhotoView extends ImageView {

	private PhotoViewAttacher.OnPhotoTapListener listener;
	private final GestureDetector detector;

	public PhotoView(Context context) {
		super(context);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Without a listener the down is not claimed, so the gesture goes to ImageView's
				// own handling.
				return listener != null;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (listener == null) {
					return false;
				}
				// Reports the tap as fractions of the size: x 150 in a 300 px wide view gives 0.5.
				listener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
				return true;
			}
		});
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
