package com.dravoto.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Vertical container: a header label, the refreshable view T, and a footer label. The header and
 * footer sit just outside the visible area; dragging down at the top (or up at the bottom) scrolls
 * them in, and releasing past the threshold starts a refresh and calls the listener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean showStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** Called for a refresh from either end. */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Called with the end the refresh came from. */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final float FRICTION = 2f;

	private final T mRefreshableView;
	private final LoadingLayout mHeader;
	private final LoadingLayout mFooter;
	private final int mThreshold;
	private final int mTouchSlop;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private boolean mRefreshing;
	/** The layout the current drag pulls in, or null when no pull is in progress. */
	private LoadingLayout mPulling;
	private float mDownX, mDownY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeader = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
		mFooter = new LoadingLayout(context, "上拉加载更多", "松开加载", "正在加载...");
		mRefreshableView = createRefreshableView(context, attrs);
		// Negative margins keep the header above and the footer below the visible area.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mThreshold);
		lp.topMargin = -mThreshold;
		super.addView(mHeader, -1, lp);
		super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, mThreshold);
		lp.bottomMargin = -mThreshold;
		super.addView(mFooter, -1, lp);
	}

	/** Builds the wrapped view; attrs are the ones this container was inflated with. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether a pull down may start now: by default, the view cannot scroll further up. */
	protected boolean isReadyForPullStart() {
		return !mRefreshableView.canScrollVertically(-1);
	}

	/** Whether a pull up may start now: by default, the view cannot scroll further down. */
	protected boolean isReadyForPullEnd() {
		return !mRefreshableView.canScrollVertically(1);
	}

	/** Children declared inside this view in a layout go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (mRefreshableView instanceof ViewGroup) {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("Refreshable View is not a ViewGroup");
		}
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
		return new ILoadingLayout() {
			@Override
			public void setPullLabel(String label) {
				if (includeStart) mHeader.pull = label;
				if (includeEnd) mFooter.pull = label;
				refreshLabels();
			}

			@Override
			public void setRefreshingLabel(String label) {
				if (includeStart) mHeader.refreshing = label;
				if (includeEnd) mFooter.refreshing = label;
				refreshLabels();
			}

			@Override
			public void setReleaseLabel(String label) {
				if (includeStart) mHeader.release = label;
				if (includeEnd) mFooter.release = label;
				refreshLabels();
			}
		};
	}

	private void refreshLabels() {
		if (!mRefreshing) {
			mHeader.show(mHeader.pull, false);
			mFooter.show(mFooter.pull, false);
		}
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	/** For list and grid views: sets the wrapped view's adapter. */
	public void setAdapter(ListAdapter adapter) {
		((AbsListView) mRefreshableView).setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		((AdapterView<?>) mRefreshableView).setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		((AbsListView) mRefreshableView).setOnScrollListener(listener);
	}

	/**
	 * Shows the refreshing state and notifies the listener, as a pull down would (a pull up when
	 * the mode is PULL_FROM_END). doScroll scrolls the label into view.
	 */
	public void setRefreshing(boolean doScroll) {
		if (mRefreshing) return;
		boolean fromStart = mMode != Mode.PULL_FROM_END;
		startRefresh(fromStart);
		if (!doScroll) scrollTo(0, 0);
	}

	/** Ends the refresh: the header or footer goes back out of view. */
	public void onRefreshComplete() {
		mRefreshing = false;
		mPulling = null;
		scrollTo(0, 0);
		mHeader.setVisibility(INVISIBLE);
		mFooter.setVisibility(INVISIBLE);
		refreshLabels();
	}

	private void startRefresh(boolean fromStart) {
		mRefreshing = true;
		LoadingLayout layout = fromStart ? mHeader : mFooter;
		layout.setVisibility(VISIBLE);
		layout.show(layout.refreshing, true);
		scrollTo(0, fromStart ? -mThreshold : mThreshold);
		if (mOnRefreshListener != null) mOnRefreshListener.onRefresh(this);
		if (mOnRefreshListener2 != null && mMode != Mode.DISABLED) {
			if (fromStart) mOnRefreshListener2.onPullDownToRefresh(this);
			else mOnRefreshListener2.onPullUpToRefresh(this);
		}
	}

	/** Starts a pull when the move is vertical, past the slop, and the view is at that end. */
	private boolean detectPull(MotionEvent ev) {
		float dy = ev.getY() - mDownY;
		if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) return false;
		if (dy > 0 && mMode.showStart() && isReadyForPullStart()) mPulling = mHeader;
		else if (dy < 0 && mMode.showEnd() && isReadyForPullEnd()) mPulling = mFooter;
		return mPulling != null;
	}

	private void pullTo(float y) {
		int d = (int) ((y - mDownY) / FRICTION);
		d = Math.max(0, mPulling == mHeader ? d : -d);
		mPulling.setVisibility(VISIBLE);
		mPulling.show(d >= mThreshold ? mPulling.release : mPulling.pull, false);
		scrollTo(0, mPulling == mHeader ? -d : d);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED || mRefreshing) return false;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mPulling = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mPulling == null && detectPull(ev)) {
				pullTo(ev.getY());
				return true;
			}
			break;
		}
		return mPulling != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED || mRefreshing) return false;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mPulling = null;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPulling != null || detectPull(ev)) pullTo(ev.getY());
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulling != null) {
				boolean start = mPulling == mHeader;
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(getScrollY()) >= mThreshold) {
					mPulling = null;
					startRefresh(start);
				} else {
					onRefreshComplete();
				}
			}
			return true;
		}
		return true;
	}

	/** Header or footer: a spinner shown while refreshing and the current label. */
	private static class LoadingLayout extends LinearLayout {
		String pull, release, refreshing;
		final ProgressBar progress;
		final TextView label;

		LoadingLayout(Context context, String pull, String release, String refreshing) {
			super(context);
			this.pull = pull;
			this.release = release;
			this.refreshing = refreshing;
			setGravity(Gravity.CENTER);
			progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			progress.setVisibility(GONE);
			addView(progress);
			label = new TextView(context);
			label.setPadding(16, 0, 0, 0);
			label.setTextColor(0xFF666666);
			addView(label);
			show(pull, false);
			setVisibility(INVISIBLE);
		}

		void show(String text, boolean busy) {
			label.setText(text);
			progress.setVisibility(busy ? VISIBLE : GONE);
		}
	}
}
