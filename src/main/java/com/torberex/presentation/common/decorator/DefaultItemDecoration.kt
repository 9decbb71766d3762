/*
 * Computes per-item offsets for a RecyclerView from four dimension resources, swapping start and
 * end under right-to-left layout. getItemOffsets finds each child's adapter position and view
 * type, converts the resource ids to pixels through the parent's resources, and writes them into
 * outRect. An empty viewTypes array gives every item the offsets. Otherwise only items whose view
 * type is listed get them, and skipFirst leaves position 0 without offsets.
 */
package com.torberex.presentation.common.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.ext.isRTL
import com.torberex.design.system.R

class DefaultItemDecoration @JvmOverloads constructor(
    private val viewTypes: Array<Int> = arrayOf(),
    private val paddingStartRes: Int = R.dimen.space_0,
    private val paddingTopRes: Int = R.dimen.space_0,
    private val paddingEndRes: Int = R.dimen.space_0,
    private val paddingBottomRes: Int = R.dimen.space_0,
    private val skipFirst: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // A negative position means the view has no adapter position, so outRect keeps whatever
        // the superclass set.
        if (itemPosition < 0) return
        if (itemPosition == 0 && skipFirst) return

        parent.adapter?.getItemViewType(itemPosition)?.let { viewType ->
            val isRTL = parent.context.isRTL()
            // In RTL the end resource goes to left and the start resource to right: start 8px and
            // end 16px give left 16 and right 8.
            val paddingStart = if (isRTL) paddingEndRes else paddingStartRes
            val paddingEnd = if (isRTL) paddingStartRes else paddingEndRes

            val spaceStart = parent.context.resources.getDimensionPixelSize(paddingStart)
            val spaceTop = parent.context.resources.getDimensionPixelSize(paddingTopRes)
            val spaceEnd = parent.context.resources.getDimensionPixelSize(paddingEnd)
            val spaceBottom = parent.context.resources.getDimensionPixelSize(paddingBottomRes)

            if (viewTypes.isEmpty()) {
                outRect.apply {
                    left = spaceStart
                    top = spaceTop
                    right = spaceEnd
                    bottom = spaceBottom
                }
                return
            }

            // Offsets are written only when viewType appears in viewTypes. A duplicate entry
            // writes the same values again, and an unlisted type leaves outRect unchanged.
            viewTypes
                .filter { it == viewType }
                .map {
                    outRect.apply {
                        left = spaceStart
                        top = spaceTop
                        right = spaceEnd
                        bottom = spaceBottom
                    }
                }
        }
    }
}
