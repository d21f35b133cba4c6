package com.dravoto.library.dragLayout;

import android.widget.AbsListView;

public class AttachUtil {

	/** True when the list shows its first row with the row's top inside the list (scrolled to the top). */
	public static boolean isAdapterViewAttach(AbsListView listView) {
		if (listView != null && listView.getChildCount() > 0) {
			return listView.getFirstVisiblePosition() == 0
					&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
		}
		return true;
	}
}
