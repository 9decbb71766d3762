/*
 * Extends LinearLayoutManager with vertical, non-reversed defaults and runs each layout pass in a
 * try block, so any Exception from super.onLayoutChildren is discarded instead of thrown, while
 * Errors still propagate.
 */
package com.torberex.app.viewv2.detail.request

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentLinearLayoutManager(
    context: Context,
    orientation: Int = VERTICAL,
    reverse: Boolean = false
) : LinearLayoutManager(context, orientation, reverse) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // Exceptions thrown while laying out children are swallowed
        }
    }
}
