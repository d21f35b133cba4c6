/*
 * One Matrix holds the whole transform of the picture. place() sets it once a drawable and a width
 * are known. Pinch in onScale and drag in onTouchEvent add to it, and keepCovering clamps each
 * change and applies it. placed blocks gestures until the first placement. Setting padding or a
 * drawable, or a size change, clears it so the next place() starts again.
 */
package com.mitador.locas.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Pinch-zoom and drag image for cropping. The clip box is the centred square whose side is the view
 * width minus twice the horizontal padding; the picture always covers it (zoom from that size up to 4x).
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	private static final float MAX_ZOOM = 4f;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private int horizontalPadding;
	private float minScale = 1f;
	/**
	 * Current zoom against the drawable's own size. It is kept in step with the matrix so the
	 * clamp never has to read the matrix back.
	 */
	private float scale = 1f;
	private boolean placed;
	private float lastX, lastY;
	/**
	 * Centroid of the pointers at the last event and how many pointers there were. A drag moves
	 * the picture by the change of that centroid.
	 */
	private int lastPointers;

	public ClipZoomImageView(Context context) {
		this(context, null);
	}

	public ClipZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX is needed for setImageMatrix to take effect; other scale types ignore the matrix.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
	}

	/** Left and right margin (px) between the view edge and the clip box. */
	public void setHorizontalPadding(int padding) {
		horizontalPadding = padding;
		placed = false;
		place();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		placed = false;
		place();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only a size change forces a new placement. A plain relayout keeps the user's zoom and
		// offset.
		if (changed) {
			placed = false;
		}
		place();
	}

	/** Scales the picture to just cover the clip box and centres it. */
	private void place() {
		Drawable d = getDrawable();
		// Waits until there is a drawable with a real size and the view has been laid out. Until
		// then placed stays false and gestures are ignored.
		if (placed || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		float side = getWidth() - 2 * horizontalPadding;
		// Width 1080 and padding 40 give a side of 1000. A 2000x1500 picture gets max(0.5, 0.667)
		// = 0.667, so its height fills the box and its width of 1333 overflows.
		minScale = Math.max(side / d.getIntrinsicWidth(), side / d.getIntrinsicHeight());
		scale = minScale;
		matrix.setScale(scale, scale);
		// Centres the scaled picture. In the example it moves (1080 - 1333) / 2 = -126.5 px
		// horizontally.
		matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2,
				(getHeight() - d.getIntrinsicHeight() * scale) / 2);
		setImageMatrix(matrix);
		placed = true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (!placed) {
			return true;
		}
		float factor = detector.getScaleFactor();
		// Clamps between minScale and four times minScale. With minScale 0.667 and scale 2.5, a
		// factor of 1.2 wants 3.0 and gets 2.667.
		float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * factor));
		// Recomputed from the clamped target, so the matrix receives only the allowed change:
		// 1.067 in the example.
		factor = target / scale;
		scale = target;
		matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		keepCovering();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Runs first so a pinch is applied before the drag step below.
		scaleDetector.onTouchEvent(event);
		int pointers = event.getPointerCount();
		float x = 0, y = 0;
		for (int i = 0; i < pointers; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		// A MotionEvent always has at least one pointer, so this never divides by zero.
		x /= pointers;
		y /= pointers;
		int action = event.getActionMasked();
		// When a finger is added or lifted, the centroid jumps. That event only records the new
		// baseline, so the picture does not leap.
		if (pointers != lastPointers || action == MotionEvent.ACTION_DOWN) {
			lastPointers = pointers;
		} else if (action == MotionEvent.ACTION_MOVE && placed) {
			matrix.postTranslate(x - lastX, y - lastY);
			keepCovering();
		}
		lastX = x;
		lastY = y;
		// Cleared after the gesture so the next touch starts from a fresh baseline.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			lastPointers = 0;
		}
		// Returns true so the view keeps receiving the rest of the gesture.
		return true;
	}

	/** Moves the picture back so that it covers the clip box, then applies the matrix. */
	private void keepCovering() {
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// The picture's current rectangle in view coordinates.
		matrix.mapRect(r);
		float side = getWidth() - 2 * horizontalPadding;
		float left = horizontalPadding, right = getWidth() - horizontalPadding;
		// The box is centred vertically. With height 1600 and side 1000 it spans 300 to 1300.
		float top = (getHeight() - side) / 2, bottom = top + side;
		float dx = 0, dy = 0;
		// The picture is never smaller than the box, so on each axis at most one edge can sit
		// inside it, and one correction per axis is enough.
		if (r.left > left) {
			dx = left - r.left;
		} else if (r.right < right) {
			dx = right - r.right;
		}
		if (r.top > top) {
			dy = top - r.top;
		} else if (r.bottom < bottom) {
			dy = bottom - r.bottom;
		}
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}
}
