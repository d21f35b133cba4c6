package com.dravoto.library.swipeback;

public interface SwipeBackActivityBase  {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
	public abstract SwipeBackLayout getSwipeBackLayout();
	
	/**
	 * Turns the swipe-back gesture on or off for this activity.
	 */
	public abstract void setSwipeBackEnable(boolean enable);
	
	public abstract void scrollToFinishActivity();
	
}
