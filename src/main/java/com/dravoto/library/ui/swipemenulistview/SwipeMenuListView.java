/*
 * Adds swipe-to-reveal menus to a ListView. setAdapter wraps the caller's adapter in MenuAdapter,
 * whose getView puts each adapter view into a MenuRow that also holds a menu strip filled by the
 * SwipeMenuCreator. The strip is laid out past the row's right edge and is shown by scrolling the
 * row. Both onInterceptTouchEvent and onTouchEvent pass events through track, which shares the
 * gesture state (touched row, down point, start scroll, swiping flag). A horizontal drag scrolls
 * the touched row, and a release snaps it open or shut; mOpened remembers the one row left open.
 */
package com.dravoto.library.ui.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows open a menu (built by the SwipeMenuCreator) when swiped left. The adapter
 * is wrapped so that every row is the adapter's view plus the menu strip to its right.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		/** position is the row's position in the caller's adapter, index the item's in the menu. */
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/**
	 * Set this before rows are built: a row calls the creator only in its constructor, so rows
	 * that already exist keep their menus.
	 */
	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	/**
	 * A finger must move this many pixels before a drag can count as a swipe.
	 */
	private final int mTouchSlop;
	/**
	 * mTouched is the row under the current gesture's down point; mOpened is the row last released
	 * open, and the next touch anywhere else closes it.
	 */
	private MenuRow mTouched, mOpened;
	private float mDownX, mDownY;
	/**
	 * Row scroll at ACTION_DOWN, so a drag on an open row carries on from its open position rather
	 * than from 0.
	 */
	private int mStartScroll;
	private boolean mSwiping;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter is passed through unwrapped; any other adapter gets each of its views
		// wrapped with a menu.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	/** Follows a horizontal swipe on a row; returns true while the swipe owns the gesture. */
	private boolean track(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			int position = pointToPosition((int) mDownX, (int) mDownY);
			View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			// A child that is not a MenuRow gives a null mTouched, so that row never swipes.
			mTouched = child instanceof MenuRow ? (MenuRow) child : null;
			// A touch anywhere but on the open menu closes it.
			if (mOpened != null && (mOpened != mTouched || mDownX < mOpened.getWidth() - mOpened.getScrollX())) {
				// getWidth() - getScrollX() is the screen x where the menu begins. For a 1000px
				// row scrolled by 300, a down at 650 closes it, and a down at 750 keeps it open so
				// the tap can reach a cell.
				mOpened.scrollTo(0, 0);
				mOpened = null;
			}
			mStartScroll = mTouched == null ? 0 : mTouched.getScrollX();
			// DOWN never claims the gesture, so ListView still sees it for clicks and scrolling.
			return false;
		case MotionEvent.ACTION_MOVE:
			if (mTouched == null) return false;
			float dx = ev.getX() - mDownX;
			// A swipe starts once the horizontal move exceeds both the slop and the vertical move.
			// With slop 16, dx -30 and dy 10 starts it; dx -30 and dy 40 does not.
			if (!mSwiping && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				mSwiping = true;
				// Parents stop intercepting, and ListView receives a CANCEL so it drops any press,
				// click or scroll it had started for this gesture.
				if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (mSwiping) {
				// Dragging left (negative dx) raises the scroll to reveal the menu, and the clamp
				// keeps it within 0..menuWidth. For example, start 0, dx -500 and menu 300 give
				// 300.
				int x = (int) (mStartScroll - dx);
				mTouched.scrollTo(Math.max(0, Math.min(x, mTouched.menuWidth())), 0);
			}
			return mSwiping;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!mSwiping) return false;
			mSwiping = false;
			// The row snaps open when more than half the menu shows: with a 300px menu, scroll 151
			// opens it and 150 closes it.
			boolean open = mTouched.getScrollX() > mTouched.menuWidth() / 2;
			mTouched.scrollTo(open ? mTouched.menuWidth() : 0, 0);
			mOpened = open ? mTouched : null;
			return true;
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean swiping = track(ev);
		// track runs on every event before the super call, so the gesture state stays current;
		// once swiping, returning true sends the later events to onTouchEvent.
		return super.onInterceptTouchEvent(ev) || swiping;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// An event that track handles is never passed to ListView.
		return track(ev) || super.onTouchEvent(ev);
	}

	/** A row: the adapter's view, with the menu strip laid out just past its right edge. */
	private class MenuRow extends ViewGroup {
		View content;
		final LinearLayout menuView;
		/**
		 * MenuAdapter.getView refreshes this each time the row is reused, and the menu click
		 * reports it.
		 */
		int position;

		MenuRow(View content) {
			super(SwipeMenuListView.this.getContext());
			this.content = content;
			addView(content);
			// Each row gets its own SwipeMenu. With no creator the strip is empty, menuWidth stays
			// 0, and a swipe cannot move the row.
			final SwipeMenu menu = new SwipeMenu();
			if (mMenuCreator != null) mMenuCreator.create(menu);
			menuView = new LinearLayout(getContext());
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				LinearLayout cell = new LinearLayout(getContext());
				cell.setGravity(Gravity.CENTER);
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.setBackgroundDrawable(item.getBackground());
				if (item.getIcon() != null) {
					ImageView icon = new ImageView(getContext());
					icon.setImageDrawable(item.getIcon());
					cell.addView(icon);
				}
				// every menu of the app deletes its row; the creators set no title
				TextView word = new TextView(getContext());
				word.setText("删除");
				word.setTextColor(Color.WHITE);
				word.setGravity(Gravity.CENTER);
				cell.addView(word);
				final int index = i;
				cell.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// position is read at click time, so it names the row's current adapter
						// position, not the one it was built for.
						if (mOnMenuItemClickListener != null)
							mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
						scrollTo(0, 0);
						if (mOpened == MenuRow.this) mOpened = null;
					}
				});
				// Each cell takes its item's pixel width and the strip's full height.
				menuView.addView(cell, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
			}
			addView(menuView);
		}

		int menuWidth() {
			// This is only meaningful after a measure pass; before the first measure it is 0.
			return menuView.getMeasuredWidth();
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			ViewGroup.LayoutParams lp = content.getLayoutParams();
			int h = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
			// The content is measured with the list's width spec and with its own layout height,
			// falling back to wrap_content when it has no layout params.
			content.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, h));
			// The strip is measured unbounded in width (the sum of its cell widths) and exactly as
			// tall as the content. The row's own size ignores the strip.
			menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
			setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int w = r - l, h = b - t;
			content.layout(0, 0, w, h);
			// The strip occupies w to w + its width, so it stays off-screen until the row scrolls.
			menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
		}
	}

	/** Wraps the caller's adapter (one row type, all rows enabled); getView adds the menu strip. */
	private class MenuAdapter extends BaseAdapter {
		private final ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
			View content = mAdapter.getView(position, row == null ? null : row.content, parent);
			// convertView is reused only if the caller's adapter returns the same content view it
			// was handed. Otherwise a new row, with a new menu from the creator, is built.
			if (row == null || row.content != content) row = new MenuRow(content);
			// A reused row may have been left scrolled open, so it starts closed.
			row.scrollTo(0, 0);
			row.position = position;
			return row;
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers register directly on the caller's adapter, so its notifyDataSetChanged
			// reaches the ListView.
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}
	}
}
