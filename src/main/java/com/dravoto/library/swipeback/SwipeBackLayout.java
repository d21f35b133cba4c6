package com.dravoto.library.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content. A drag that starts at a tracked edge moves the content with the
 * finger; let go past a third of the width and the activity finishes, otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

	public static final int EDGE_LEFT = 1;

	private final int edgeSize;
	private final int touchSlop;
	private int edgeFlags;
	private boolean enabled = true;
	private boolean tracking;
	private float downX, downY;
	private Activity activity;
	private View content;

	public SwipeBackLayout(Context context) {
		super(context);
		edgeSize = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Which edges start a drag (EDGE_LEFT). */
	public void setEdgeTrackingEnabled(int edgeFlags) {
		this.edgeFlags = edgeFlags;
	}

	public void setEnableGesture(boolean enable) {
		enabled = enable;
	}

	/** Moves the activity's window content into this layout. */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		decor.addView(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!enabled || (edgeFlags & EDGE_LEFT) == 0 || content == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			tracking = downX < edgeSize;
			return false;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			return tracking && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
		default:
			tracking = false;
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!tracking) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			content.setTranslationX(Math.max(0, ev.getX() - downX));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationX() > getWidth() / 3f) {
				scrollToFinishActivity();
			} else {
				content.animate().translationX(0);
			}
			break;
		}
		return true;
	}

	/** Slides the content off to the right, then finishes the activity. */
	public void scrollToFinishActivity() {
		content.animate().translationX(getWidth()).withEndAction(new Runnable() {
			@Override
			public void run() {
				activity.finish();
				activity.overridePendingTransition(0, 0);
			}
		});
	}
}
