package com.torberex.app.widgets.wheel;

/**
 * Interface of the wheel scrolling listener
 */
public interface OnWheelScrollListener {
    /**
     * Scrolling starts callback
     * @param wheel wheel
     */
    void onScrollingStarted(AbstractWheel wheel);
    
    /**
     * Scrolling ends callback
     * @param wheel the wheel
     */
    void onScrollingFinished(AbstractWheel wheel);
}
