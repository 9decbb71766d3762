/*
 * Draws a horizontal bar of equally wide rounded segments, one per TestState, coloured gray for in
 * progress, green for passed and red for failed. Construction draws five in-progress segments.
 * Each renderStatuses call discards the current segments and rebuilds them from the given list, so
 * an empty list leaves the bar blank.
 */
package com.torberex.presentation.mypage.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torberex.design.system.R
import com.torberex.domain.model.test.TestState
import com.torberex.presentation.common.ext.resourceLazy

class TestStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val space16 by lazy { resources.getDimensionPixelSize(R.dimen.Q) }
    private val space8 by lazy { resources.getDimensionPixelSize(R.dimen.b0) }
    private val systemRed: Int by resourceLazy(R.color.C0)
    private val systemGreen: Int by resourceLazy(R.color.A0)
    private val systemGray: Int by resourceLazy(R.color.v0)

    init {
        orientation = HORIZONTAL
        setPadding(space16, space16, space16, space16)
        renderStatuses((0..4).map { TestState.InProgress })
    }

    fun renderStatuses(status: List<TestState>) {
        removeAllViews()

        status.forEachIndexed { index, item ->
            val segment = View(context).apply {
                // A width of MATCH_PARENT with weight 1 gives every segment an equal share of the
                // row, and each segment is space8 tall.
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    space8,
                    1f
                ).apply {
                    // Only segments after the first get a leading gap, so n segments have n-1 gaps
                    // of space8 and the outer segments sit flush against the padding.
                    if (index != 0) setMargins(space8, 0, 0, 0)
                }
                background = createSegmentBackground(item)
            }
            addView(segment)
        }
    }

    private fun createSegmentBackground(item: TestState): GradientDrawable {
        return GradientDrawable().apply {
            // The radius is given in raw pixels, not converted from a dimension resource.
            cornerRadius = 8f
            setColor(
                when (item) {
                    TestState.InProgress -> systemGray
                    TestState.Passed -> systemGreen
                    TestState.Failed -> systemRed
                }
            )
        }
    }
}
