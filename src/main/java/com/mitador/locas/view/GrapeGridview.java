/*
 * GridView that swallows every ACTION_MOVE in dispatchTouchEvent, so the grid never scrolls while
 * taps still reach it.
 */
package com.mitador.locas.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class GrapeGridview extends GridView {

	@SuppressLint("NewApi")
	public GrapeGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GrapeGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GrapeGridview(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Returning true reports the move as handled without calling super, so neither the
			// grid nor its children see it.
			return true;// 禁止Gridview进行滑动
		}

		return super.dispatchTouchEvent(ev);
	}
}
