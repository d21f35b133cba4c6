/*
 * Subclass of BaseCollectFragment whose hooks are all empty: initData and callback do nothing,
 * menu item clicks are ignored, and setText returns null.
 */
package com.mitador.locas.fragment;

import android.os.Message;

import com.dravoto.library.ui.swipemenulistview.SwipeMenu;
import com.mitador.locas.base.BaseCollectFragment;

public class CollectCouponFragment extends BaseCollectFragment {

	@Override
	protected void initData() {

	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {

	}

	@Override
	protected String setText() {
		return null;
	}

	@Override
	protected void callback(Message msg) {

	}
}
