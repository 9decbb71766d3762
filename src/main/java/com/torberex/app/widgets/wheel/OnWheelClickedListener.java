package com.torberex.app.widgets.wheel;

/**
 * Interface of the wheel changed item click
 */
public interface OnWheelClickedListener {
    /**
     * Wheel item click callback
     * @param wheel
     * @param itemIndex index of clicked item
     */
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
