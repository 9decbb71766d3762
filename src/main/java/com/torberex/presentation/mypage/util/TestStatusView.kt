/*
 * Draws a horizontal row of thin colored bars, one per test state: gray for in progress, green for
 * passed and red for failed. The row starts with five gray bars, and addStatus replaces every bar
 * with one per entry of the new list.
 */
package com.torberex.presentation.mypage.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torberex.design.system.R
import com.torberex.domain.model.test.TestState
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.dpToPx

class TestStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val systemGray by color(R.color.system_gray3)
    private val systemGreen by color(R.color.system_green)
    private val systemRed by color(R.color.system_red)

    private val space16: Int by lazy { context.dpToPx(16f).toInt() }
    private val space4: Int by lazy { context.dpToPx(4f).toInt() }

    init {
        orientation = HORIZONTAL

        setPadding(space16, space16, space16, space16)

        // Five in-progress placeholder bars are shown until addStatus is called with real states.
        addStatus(List(5) { TestState.InProgress })
    }

    fun addStatus(status: List<TestState>) {
        removeAllViews()

        status.forEach {
            addView(
                View(context).apply {
                    // Each bar is 8dp tall with weight 1, so the bars share the row width, with
                    // 4dp of space on each side.
                    layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPx(8f).toInt(), 1f)
                            .also { lp ->
                                lp.setMargins(space4, 0, space4, 0)
                            }

                    background = getStatusColor(it)
                }
            )
        }
    }

    private fun getStatusColor(status: TestState): GradientDrawable {
        return GradientDrawable().apply {
            // This radius is in pixels, not dp, so the rounding looks smaller on denser screens.
            cornerRadius = 8f
            // The when is used as an expression, so it must cover every TestState value, and a new
            // state needs a color here.
            setColor(
                when (status) {
                    TestState.InProgress -> systemGray
                    TestState.Passed -> systemGreen
                    TestState.Failed -> systemRed
                }
            )
        }
    }
}
