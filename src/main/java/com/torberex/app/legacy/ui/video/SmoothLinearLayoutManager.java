/*
 * Layout manager whose smooth scrolls use a custom LinearSmoothScroller with a slower fixed speed
 * and overridden w and B results. m reports smoothScrollEnabled, which stays true because nothing
 * assigns it.
 */
package com.torberex.app.legacy.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    private boolean smoothScrollEnabled = true;

    public SmoothLinearLayoutManager(Context context) {
        super(context);
    }

    public SmoothLinearLayoutManager(Context context, AttributeSet attrs, int orientation, int defStyleRes) {
        super(context, attrs, orientation, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller startSmoothEndScroll = new LinearSmoothScroller(recyclerView.getContext()){

            @Override
            protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: 100 ms per inch of screen, so a 400 dpi display gives
                // 0.25 ms per pixel.
                return 100f / displayMetrics.densityDpi;
            }

            @Override
            protected int w(int dx) {
                // Divides x's result by 0.1017 and rounds up, so 10 becomes ceil(98.33) = 99.
                return  (int)Math.ceil(x(dx) / 0.1017);
            }

            @Override
            protected int B() {
                return -1;
            }
        };

        // A fresh scroller is built on every call, and position is passed to p before the scroll
        // starts.
        startSmoothEndScroll.p(position);
        startSmoothScroll(startSmoothEndScroll);
    }

    @Override
    public boolean m() {
        return smoothScrollEnabled;
    }
}
