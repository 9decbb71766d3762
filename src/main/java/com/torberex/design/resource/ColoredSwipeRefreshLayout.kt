/*
 * Swipe-to-refresh container that styles its spinner from shared design resources when
 * constructed.
 */
package com.torberex.design.resource

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ColoredSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        // Spreads the whole color array so the spinner cycles through each entry.
        setColorSchemeColors(*context.resources.getIntArray(com.torberex.design.system.R.array.refresh_colors))
        setProgressBackgroundColorSchemeResource(com.torberex.design.system.R.color.bg_default_elevated)
    }
}
