/*
 * Keeps children below a showing action bar by turning the bar's height into top padding on every
 * measure pass. The two setters only store state and request a new layout, so the padding changes
 * on the next measure.
 */
package com.torberex.app.legacy.ui.video;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ActionBarPaddedFrameLayout extends FrameLayout {
    private ActionBar actionBar;
    private boolean paddingEnabled = true;

    public ActionBarPaddedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarPaddedFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (this.paddingEnabled
                && this.actionBar != null
                && this.actionBar.isShowing()) {
            height = this.actionBar.getHeight();
        }

        // Set before measuring so children are sized inside the padded area; left, right and
        // bottom padding are always reset to zero.
        this.setPadding(0, height, 0, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setActionBar(ActionBar bar) {
        this.actionBar = bar;
        this.requestLayout();
    }

    public void setEnablePadding(boolean enable) {
        this.paddingEnabled = enable;
        this.requestLayout();
    }
}
