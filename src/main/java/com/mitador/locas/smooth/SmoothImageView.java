package com.mitador.locas.smooth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image that grows from a thumbnail's place on screen to full view (transformIn) and shrinks back
 * (transformOut) over a fading black background. The listener gets 1 when the grow ends and 2 when
 * the shrink ends. An animation starts on the first draw that has a picture.
 */
public class SmoothImageView extends ImageView {

	public interface TransformListener {
		void onTransformComplete(int mode);
	}

	private static final int STATE_NORMAL = 0, STATE_IN = 1, STATE_OUT = 2, STATE_GONE = 3;
	private static final long DURATION = 300;
	private int originalWidth, originalHeight, originalX, originalY;
	private int state = STATE_NORMAL;
	private boolean running;
	private float fraction = 1f; // 0 = thumbnail place, 1 = full view
	private final RectF from = new RectF(), to = new RectF(), rect = new RectF();
	private TransformListener listener;

	public SmoothImageView(Activity context) {
		super(context);
	}

	public void setOnTransformListener(TransformListener listener) {
		this.listener = listener;
	}

	/** Size and on-screen position of the thumbnail the picture comes from. */
	public void setOriginalInfo(int width, int height, int locationX, int locationY) {
		originalWidth = width;
		originalHeight = height;
		originalX = locationX;
		originalY = locationY;
	}

	public void transformIn() {
		state = STATE_IN;
		running = false;
		fraction = 0f;
		invalidate();
	}

	public void transformOut() {
		state = STATE_OUT;
		running = false;
		fraction = 1f;
		if (!hasPicture()) {
			finish();
			return;
		}
		invalidate();
	}

	private boolean hasPicture() {
		Drawable d = getDrawable();
		return d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (state == STATE_NORMAL) {
			super.onDraw(canvas);
			return;
		}
		if (state == STATE_GONE || !hasPicture() || getWidth() == 0) {
			return;
		}
		Drawable d = getDrawable();
		float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		if (!running) {
			start(dw, dh);
		}
		canvas.drawColor(Color.argb((int) (255 * fraction), 0, 0, 0));
		rect.set(from.left + (to.left - from.left) * fraction, from.top + (to.top - from.top) * fraction,
				from.right + (to.right - from.right) * fraction, from.bottom + (to.bottom - from.bottom) * fraction);
		// centre-crop the picture into rect (at full size rect is the fit-centre box, so nothing is cut)
		float scale = Math.max(rect.width() / dw, rect.height() / dh);
		int save = canvas.save();
		canvas.clipRect(rect);
		canvas.translate(rect.centerX() - dw * scale / 2, rect.centerY() - dh * scale / 2);
		canvas.scale(scale, scale);
		d.setBounds(0, 0, (int) dw, (int) dh);
		d.draw(canvas);
		canvas.restoreToCount(save);
	}

	private void start(float dw, float dh) {
		running = true;
		int[] me = new int[2];
		getLocationOnScreen(me);
		from.set(originalX - me[0], originalY - me[1], originalX - me[0] + originalWidth, originalY - me[1] + originalHeight);
		float fit = Math.min(getWidth() / dw, getHeight() / dh);
		float w = dw * fit, h = dh * fit;
		to.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
		ValueAnimator animator = state == STATE_IN ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
		animator.setDuration(DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				finish();
			}
		});
		animator.start();
	}

	private void finish() {
		int mode = state;
		running = false;
		// after the shrink nothing is drawn any more
		state = state == STATE_IN ? STATE_NORMAL : STATE_GONE;
		invalidate();
		if (listener != null) {
			listener.onTransformComplete(mode);
		}
	}
}
