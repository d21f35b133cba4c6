package com.mitador.locas.view;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid for a RecyclerView inside a ScrollView. Since recyclerview 23.2 the manager
 * auto-measures, so a wrap_content RecyclerView already grows to show every item.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

	public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
		super(spanCount, orientation);
	}
}
