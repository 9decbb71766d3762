/*
 * Draws a horizontal row of equal-width rounded bars, one per status string, coloured by that
 * status. Bars are appended in call order by addStatus and later recoloured by index through the
 * public changeStatus, which makes the bar's position in the row its index.
 */
package com.torberex.app.viewv2.profile.test

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import com.torberex.app.R
import com.torberex.app.util.DisplayUtils

class TestStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    companion object {
        const val COLOR_BLUE = "#85C4E6"
        const val COLOR_NORMAL = "#CCCCCC"
        const val COLOR_RED = "#F96C61"
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * The first bar also gives the row a left padding of half an activity margin, so the row's
     * inset is set once and never again; with bars present, later calls only append.
     */
    fun addStatus(status: String) {
        val view = createStatus()
        changeStatus(view, status)
        if (childCount <= 0) {
            setPadding(resources.getDimensionPixelSize(R.dimen.activity_half_margin), 0, 0, 0)
        }
        addView(view)
    }

    /**
     * Width 0 with weight 1 makes every bar take an equal share of the row, e.g. three bars each
     * get a third of the width after margins; the height comes from DisplayUtils.toPx applied to
     * 8.0.
     */
    private fun createStatus(): LinearLayout = LinearLayout(context).apply {
        this.layoutParams = LinearLayout.LayoutParams(0, DisplayUtils.toPx(context, 8.0), 1f).apply {
            this.rightMargin = resources.getDimensionPixelSize(R.dimen.activity_half_margin)
        }
    }

    private fun changeStatus(statusView: LinearLayout, status: String) {
        val drawable = GradientDrawable()
        drawable.cornerRadius = 8f

        // Matching is case-insensitive, so "Y" and "y" both give COLOR_BLUE; any other string,
        // including an empty one, falls back to COLOR_NORMAL.
        val colorStr = when(status.toLowerCase()) {
            "y" -> COLOR_BLUE
            "n" -> COLOR_RED
            else -> COLOR_NORMAL
        }

        drawable.setColor(Color.parseColor(colorStr))

        // The background setter is used from Jelly Bean on; older releases go through
        // setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            statusView.background = drawable
        } else {
            statusView.setBackgroundDrawable(drawable)
        }
    }

    /**
     * Position counts children in the order addStatus added them, starting at 0.
     */
    fun changeStatus(position: Int, status: String) {
        changeStatus(getChildAt(position) as LinearLayout, status)
    }
}
