/*
 * Swipe-menu creator that adds one delete item to each row's menu, using the item_delete drawable
 * as background and a width of 67dp converted to pixels.
 */
package com.mitador.locas.widget;

import android.content.Context;
import android.util.TypedValue;

import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuCreator;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuItem;
import com.mitador.locas.R;

public class BlacklistSwipeMenuCreator implements SwipeMenuCreator {

	private Context context;

	public BlacklistSwipeMenuCreator(Context context) {
		this.context = context;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(context);
		deleteItem.setBackground(context.getResources().getDrawable(R.drawable.item_delete));
		deleteItem.setWidth(dp2px(67));
		menu.addMenuItem(deleteItem);
	}

	/**
	 * Scales by the display density and truncates: at density 2.0, 67dp gives 134 px; at 1.5,
	 * 100.5 becomes 100.
	 */
	private int dp2px(int dp) { return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
			dp, context.getResources().getDisplayMetrics()); }
}
