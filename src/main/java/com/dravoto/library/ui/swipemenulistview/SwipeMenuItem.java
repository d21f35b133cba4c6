/*
 * Holds the look of one swipe-menu button. MenuRow reads the background, icon and width once, when
 * it builds a row's menu strip, so changing an item after that row exists does not change what the
 * row shows.
 */
package com.dravoto.library.ui.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One menu button: background, optional icon and width in pixels. */
public class SwipeMenuItem {
	private final Context mContext;
	private Drawable mBackground;
	private Drawable mIcon;
	private int mWidth;

	public SwipeMenuItem(Context context) {
		mContext = context;
	}

	public void setBackground(Drawable background) {
		mBackground = background;
	}

	public Drawable getBackground() {
		return mBackground;
	}

	public void setIcon(int resId) {
		// The icon is loaded once, through the context given to the constructor.
		mIcon = mContext.getResources().getDrawable(resId);
	}

	public Drawable getIcon() {
		return mIcon;
	}

	public void setWidth(int width) {
		// This is in pixels and becomes the cell's layout width in the strip.
		mWidth = width;
	}

	public int getWidth() {
		return mWidth;
	}
}
