package com.dravoto.library.swipeback;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Activity whose content can be dragged off to the right from the left edge to close it. The
 * content set in onCreate is moved into the SwipeBackLayout in onPostCreate.
 */
public class SwipeBackActivity extends FragmentActivity implements SwipeBackActivityBase {

	private SwipeBackLayout mSwipeBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSwipeBackLayout = new SwipeBackLayout(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mSwipeBackLayout.attachToActivity(this);
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return mSwipeBackLayout;
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		mSwipeBackLayout.setEnableGesture(enable);
	}

	@Override
	public void scrollToFinishActivity() {
		mSwipeBackLayout.scrollToFinishActivity();
	}
}
