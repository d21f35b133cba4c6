package com.dravoto.library.ui.swipemenulistview;

/** Fills the menu of a row; called once for every row view the list builds. */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
