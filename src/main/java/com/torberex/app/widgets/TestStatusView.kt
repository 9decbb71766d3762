/*
 * Builds a horizontal bar of equally wide, 8dp tall rounded segments. Each addStatus call appends
 * one segment, coloured from its status string. The colours are resolved lazily, and each segment
 * gets its own GradientDrawable.
 */
package com.torberex.app.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.torberex.app.R
import com.torberex.app.ext.lazyColor
import com.torberex.app.util.DensityUtil

/**
 * A view that shows passing status during a test
 */
class TestStatusView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val gray30 by lazyColor(R.color.system_gray3)

    private val blue40 by lazyColor(R.color.system_blue)

    private val red600 by lazyColor(R.color.system_red)

    init {
        orientation = HORIZONTAL
    }

    private fun getStatusLayout() = LinearLayout(context).apply {
        var height = DensityUtil.dpToPx(context, 8.0)
        // Width 0 with weight 1 makes all segments share the row equally; three statuses each get
        // a third of the space left after the margins.
        layoutParams = LayoutParams(0, height, 1f).also {
            it.marginEnd = resources.getDimensionPixelSize(R.dimen.space_8)
        }
    }

    private fun LinearLayout.applyStatusColor(v: String) {
        background = GradientDrawable().also {
            // GradientDrawable takes this radius in pixels, not dp.
            it.cornerRadius = 8f

            it.setColor(
                when {
                    v.equals("Y", ignoreCase = true) -> {
                        blue40
                    }
                    v.equals("N", ignoreCase = true) -> {
                        red600
                    }
                    else -> {
                        gray30
                    }
                }
            )
        }
    }

    /**
     * Adds a status
     *
     * @param status "Y" is shown in blue, "N" in red, anything else in gray
     */
    fun addStatus(status: String) {
        getStatusLayout().apply {
            applyStatusColor(status)
        }.let {

            // Before the first segment, the container gets a left padding of space_8 to match
            // every segment's end margin, so the row is inset the same on both sides.
            if (childCount <= 0) {
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.space_8),
                    0, 0, 0
                )
            }

            addView(it)
        }
    }
}
