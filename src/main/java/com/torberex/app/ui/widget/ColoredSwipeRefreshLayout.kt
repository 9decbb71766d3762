/*
 * Swipe-to-refresh layout that sets its spinner colours from the refresh_colors array and its
 * spinner background from bg_default_elevated once, at construction.
 */
package com.torberex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torberex.app.R

/**
 * Has only the context and attribute-set constructor, the one used when the view is inflated from
 * XML.
 */
class ColoredSwipeRefreshLayout(
    context: Context,
    attributeSet: AttributeSet?
) : SwipeRefreshLayout(context, attributeSet) {
    init {
        setColorSchemeColors(*context.resources.getIntArray(R.array.refresh_colors))
        setProgressBackgroundColorSchemeResource(R.color.bg_default_elevated)
    }
}
