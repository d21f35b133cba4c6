/*
 * Draws one faint dot per page in a row and a solid dot that slides between them as the pager
 * scrolls; the size comes from the radius, the count and the padding.
 */
package com.dravoto.infiniteindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One dot per page; the filled dot follows the current page as the pager scrolls. */
public class CircleIndicator extends View {
	private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mRadius;
	private int mCount;
	private int mCurrent;
	private float mOffset;

	public CircleIndicator(Context context) {
		this(context, null);
	}

	public CircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The default radius is 3 dp, which is 6 px at density 2.
		mRadius = 3 * getResources().getDisplayMetrics().density;
		// Unfilled dots are half-transparent white, and the current one is opaque white.
		mPagePaint.setColor(0x80FFFFFF);
		mFillPaint.setColor(0xFFFFFFFF);
	}

	public void setFillColor(int color) {
		mFillPaint.setColor(color);
		invalidate();
	}

	public void setPageColor(int color) {
		mPagePaint.setColor(color);
		invalidate();
	}

	public void setRadius(float radius) {
		mRadius = radius;
		requestLayout();
		invalidate();
	}

	/** Number of dots (pages). */
	public void setCount(int count) {
		mCount = count;
		requestLayout();
		invalidate();
	}

	/** Current page and how far (0..1) it is scrolled toward the next one. */
	public void setCurrent(int position, float offset) {
		mCurrent = position;
		mOffset = offset;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Dots are 2 radii wide with centers 4 radii apart, so 3 dots of radius 6 need (12 - 2) ×
		// 6 = 60 px.
		int width = mCount == 0 ? 0 : (int) Math.ceil((mCount * 4 - 2) * mRadius);
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize((int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cy = getPaddingTop() + mRadius;
		for (int i = 0; i < mCount; i++) {
			canvas.drawCircle(getPaddingLeft() + mRadius + i * 4 * mRadius, cy, mRadius, mPagePaint);
		}
		if (mCount > 0) {
			// The fill moves by the scroll offset: page 1 at offset 0.5 sits halfway to dot 2. On
			// the last dot the offset is ignored, so the fill never passes the last dot.
			float pos = mCurrent == mCount - 1 ? mCurrent : mCurrent + mOffset;
			canvas.drawCircle(getPaddingLeft() + mRadius + pos * 4 * mRadius, cy, mRadius, mFillPaint);
		}
	}
}
