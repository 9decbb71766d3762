/*
 * Draws a horizontal bar of equal-width, 8dp-high rounded segments, one per test question, each
 * coloured by a status string. addStatus appends a segment in order, and updateStatus recolours
 * the segment at a given position, so indexes line up with the order in which statuses were added.
 * Status matching ignores case: "y" and "n" each get their own colour, and any other value, such
 * as the "p" placeholders TestActivity adds, gets a default colour.
 */
package com.torberex.app.ui.test;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.util.DisplayUtils;

public class TestStatusView extends LinearLayout {
    public TestStatusView(Context context) {
        this(context, null);
    }

    public TestStatusView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr rather than 0.
        this(context, attrs, -1);
    }

    public TestStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public TestStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        super(context, attrs, defStyleAttr, defStyle);
        initView();
    }

    /**
     * Every constructor runs this, so the bar is always horizontal.
     */
    public void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void addStatus(String status) {
        LinearLayout statusSegment = createStatusSegment();
        applyStatusColor(statusSegment, status);

        // Only the first segment added sets a left padding; removeAllViews does not reset it, so
        // it remains for later segments.
        if (getChildCount() <= 0) {
            setPadding(getResources().getDimensionPixelSize(R.dimen.activity_half_margin), 0, 0, 0);
        }

        addView(statusSegment);
    }

    /**
     * Assumes index refers to a segment already added; the child is cast to LinearLayout because
     * only segments are added.
     */
    public void updateStatus(int index, String status) {
        applyStatusColor((LinearLayout) getChildAt(index), status);
    }

    /**
     * Builds a new rounded drawable on each call, so recolouring never changes a drawable shared
     * with another segment.
     */
    private void applyStatusColor(LinearLayout segment, String status) {
        String lowered = status.toLowerCase();

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8.0f);

        switch (lowered) {
            case "y":
                drawable.setColor(Color.parseColor("#85C4E6"));
                break;
            case "n":
                drawable.setColor(Color.parseColor("#F96C61"));
                break;
            default:
                drawable.setColor(Color.parseColor("#CCCCCC"));
                break;
        }

        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            segment.setBackground(drawable);
        else
            segment.setBackgroundDrawable(drawable);
    }

    private LinearLayout createStatusSegment() {
        LinearLayout segment = new LinearLayout(getContext());
        // A zero width with weight 1 splits the bar's width evenly among all segments.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                DisplayUtils.dpToPx(getContext(), 8.0),
                1.0f);

        segment.setLayoutParams(params);
        // The margin is set on the same params object already attached to the segment, before the
        // segment is added to the bar.
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

        return segment;
    }
}
