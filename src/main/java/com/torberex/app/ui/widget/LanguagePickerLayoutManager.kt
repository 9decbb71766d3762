/*
 * Vertical layout manager for a picker list. When attached, it adds a LinearSnapHelper so each
 * scroll ends with an item snapped to the centre. After each layout pass and scroll step, it fades
 * every child by its distance from the centre. When scrolling stops, it finds the child nearest
 * the centre and passes that child's adapter position to the callback.
 */
package com.torberex.app.ui.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class LanguagePickerLayoutManager(context: Context, private val callback: (pos: Int) -> Unit) : LinearLayoutManager(context) {
    init {
        orientation = VERTICAL
    }

    /**
     * Set on attach, and read in onScrollStateChanged.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(view: RecyclerView?) {
        super.onAttachedToRecyclerView(view)
        if (view != null) {
            recyclerView = view
        }

        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        updateItemAlphas()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        // Only a child whose centre is closer than the full height of the view can be picked. With
        // no such child, the position stays -1 and the callback is not called.
        val targetY = height / 2f
        var closestReceiver = -1
        var minimalDistance = height.toFloat()

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            for (i in 0 until recyclerView.childCount) {
                val childView = recyclerView.getChildAt(i)
                // Distance from the child's centre (top plus half its height) to the vertical
                // middle of the view.
                val distance =
                    abs(
                        getDecoratedTop(childView)
                                + (
                                getDecoratedBottom(childView) - getDecoratedTop(
                                    childView
                                )
                        ) / 2 - targetY
                    )
                if (distance < minimalDistance) {
                    closestReceiver = recyclerView.getChildAdapterPosition(childView)
                    minimalDistance = distance
                }
            }

            if (closestReceiver != -1) {
                callback(closestReceiver)
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateItemAlphas()
        return scrolled
    }

    private fun updateItemAlphas() {
        val centerY = height / 2.0f
        // Loops up to itemCount, but getChildAt only has attached children, so indexes past them
        // return null and are skipped.
        for (i in 0 until itemCount) {
            val child = getChildAt(i) ?: continue

            val childCenterY = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f
            val distanceToCenter = abs(centerY - childCenterY)
            val alpha = if (distanceToCenter == 0.5f) {
                1f
            } else {
                // Alpha drops with the square root of the distance measured in child heights. For
                // a child 100 px high, 25 px off centre gives 1 - 0.5 × 0.4 = 0.8, and 100 px
                // gives 0.6.
                1 - sqrt(distanceToCenter / child.height) * 0.4f
            }
            child.alpha = alpha
        }
    }
}
