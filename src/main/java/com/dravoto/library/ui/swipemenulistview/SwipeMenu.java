package com.dravoto.library.ui.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/** The items shown when a row is swiped open, left to right. */
public class SwipeMenu {
	private final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return mItems;
	}
}
