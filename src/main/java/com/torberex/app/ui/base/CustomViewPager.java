/*
 * A ViewPager whose height follows the page that its ViewPagerAdapter reports as current.
 * onMeasure measures that page at the width it was given, with no height limit, and then passes
 * the resulting height as an exact height to the normal pager measurement. The cast requires the
 * adapter to be a ViewPagerAdapter.
 */
package com.torberex.app.ui.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.torberex.app.adapter.ViewPagerAdapter;

public class CustomViewPager extends ViewPager {

    private static final String TAG = "CustomViewPager";

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The pager takes the height of the page the adapter reports as current
        ViewPagerAdapter adapter = ((ViewPagerAdapter)getAdapter());
        View current = adapter.getCurrentView();

        // With no current page the height stays 0, so the pager is measured zero pixels tall.
        int height = 0;

        if (current != null) {
            current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = current.getMeasuredHeight();
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
