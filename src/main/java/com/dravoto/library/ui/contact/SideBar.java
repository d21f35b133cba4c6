/*
 * Draws 27 index labels in equal rows and maps touch y to a row. The letter is reported to the
 * listener and shown in the dialog view only when the row changes, and everything is cleared on
 * release.
 */
package com.dravoto.library.ui.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Vertical A–Z and "#" index; touching a letter reports it and shows it in the dialog view. */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Index of the row under the finger, or -1 when the bar is not touched.
	 */
	private int mChoose = -1;
	private TextView mTextDialog;
	private OnTouchingLetterChangedListener mListener;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The view that shows the touched letter, visible only while the bar is touched. */
	public void setTextView(TextView textDialog) {
		mTextDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Row height, e.g. a height of 540 px gives 20 px per row.
		float single = (float) getHeight() / LETTERS.length;
		// Text is 70% of the row height, capped at 80% of the width so that narrow bars still fit.
		mPaint.setTextSize(Math.min(single * 0.7f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			mPaint.setColor(i == mChoose ? 0xFF3399FF : 0xFF666666);
			mPaint.setFakeBoldText(i == mChoose);
			float x = getWidth() / 2f - mPaint.measureText(LETTERS[i]) / 2f;
			// The baseline sits 80% of the way down each row.
			canvas.drawText(LETTERS[i], x, single * i + single * 0.8f, mPaint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// E.g. y = 270 of 540 gives 13, which is "N". The int cast truncates toward zero, so a
		// small negative y still maps to row 0.
		int c = (int) (event.getY() / getHeight() * LETTERS.length);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			setBackgroundColor(Color.TRANSPARENT);
			mChoose = -1;
			if (mTextDialog != null) mTextDialog.setVisibility(INVISIBLE);
		} else {
			setBackgroundColor(0x33000000);
			// The callback fires only when the row changes, so moving within one letter does not
			// repeat it; rows outside 0 to 26 are ignored.
			if (c != mChoose && c >= 0 && c < LETTERS.length) {
				if (mListener != null) mListener.onTouchingLetterChanged(LETTERS[c]);
				if (mTextDialog != null) {
					mTextDialog.setText(LETTERS[c]);
					mTextDialog.setVisibility(VISIBLE);
				}
				mChoose = c;
			}
		}
		invalidate();
		// Every event is consumed here, so onTouchEvent and any touch listeners are never reached.
		return true;
	}
}
