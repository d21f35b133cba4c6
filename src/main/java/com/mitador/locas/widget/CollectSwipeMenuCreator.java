/*
 * Swipe-menu creator that adds a single delete item, 70dp wide, with item_collect_delete_bg as its
 * background and item_collect_delete as its icon; no title or click handler is set here.
 */
package com.mitador.locas.widget;

import android.content.Context;
import android.util.TypedValue;

import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuCreator;
import com.dravoto.library.ui.swipemenulistview.SwipeMenuItem;
import com.mitador.locas.R;

public class CollectSwipeMenuCreator implements SwipeMenuCreator
{

	private Context context;

	public CollectSwipeMenuCreator(Context context)
	{
		this.context = context;
	}

	@Override
	public void create(SwipeMenu menu)
	{
		SwipeMenuItem deleteItem = new SwipeMenuItem(context);
		deleteItem.setBackground(context.getResources().getDrawable(R.drawable.item_collect_delete_bg));
        deleteItem.setWidth(dp2px(70));
		deleteItem.setIcon(R.drawable.item_collect_delete);
		menu.addMenuItem(deleteItem);
	}

	private int dp2px(int dp)
	{
		// Scales by display density and truncates toward zero, so 70dp is 105 px at density 1.5
		// and 140 px at density 2.0.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
				.getDisplayMetrics());
	}
}
