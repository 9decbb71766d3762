/*
 * A horizontal linear layout manager for a point picker that shrinks and fades each child by its
 * distance from the centre, and reports the position nearest the centre through SnapListener.
 * updateItemScales runs after each Y0 and x1 call so the scaling follows the content. H0 stores
 * the RecyclerView, and f1 uses it to find the centred child when the scroll state becomes
 * SCROLL_STATE_IDLE.
 */
package com.torberex.app.ui.widget.pointpicker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s_2
import kotlin.math.abs
import kotlin.math.sqrt

class PointPickerLayoutManager(
    context: Context,
    private val callback: SnapListener
) : LinearLayoutManager(context) {

    init {
        C2(HORIZONTAL)
    }

    interface SnapListener {
        fun onPositionSelected(position: Int)
    }

    private lateinit var recyclerView: RecyclerView

    /**
     * Half the RecyclerView's width, used as the centre in the view's own coordinates.
     */
    private val computeCenterX: Int
        get() {
            val parentCenterX = (recyclerView.right - recyclerView.left) / 2
            return parentCenterX
        }

    private fun updateItemScales() {
        val recyclerCenterX: Float = this.p0() / 2.0f
        for (index in 0 until K()) {
            val child = J(index) ?: continue
            val childCenterX = (R(child) + U(child)) / 2.0f
            // Distance from the centre measured in child widths; it is not capped at 1.
            val percentageToCenter =
                abs(recyclerCenterX - childCenterX) / child.width
            // Example: centred child gives 1.0; a quarter width off gives sqrt(0.25) = 0.5, so
            // 0.87; one full width off gives 0.74; two widths off give about 0.63. The same factor
            // is used for both scales and alpha.
            val scaleFactor = 1.0f - sqrt(percentageToCenter.toDouble()).toFloat() * MAX_SCALE_DIFFERENCE
            child.scaleX = scaleFactor
            child.scaleY = scaleFactor
            child.alpha = scaleFactor
        }
    }

    override fun H0(view: RecyclerView?) {
        super.H0(view)
        // Throws if H0 is called with null; every later use of recyclerView depends on this
        // assignment.
        recyclerView = view!!
        // The null check means a view that already has a fling listener keeps it.
        if (recyclerView.onFlingListener == null)
            s_2().b(recyclerView)
    }

    override fun Y0(recycler: RecyclerView.w_2?, state: RecyclerView.b0_2) {
        super.Y0(recycler, state)
        updateItemScales()
    }

    override fun f1(state: Int) {
        super.f1(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerViewCenterX = computeCenterX
            // Starting at the full width means only children whose centre is closer than one width
            // can be chosen; if none is, no callback is made.
            var minDistance = recyclerView.width
            var position = RecyclerView.NO_POSITION
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenterX =
                    R(child) + (U(child) - R(child)) / 2
                val newDistance = abs(childCenterX - recyclerViewCenterX)
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    position = recyclerView.g0(child)
                }
            }
            if (position != RecyclerView.NO_POSITION) {
                callback.onPositionSelected(position)
            }
        }
    }

    override fun x1(dx: Int, recycler: RecyclerView.w_2?, state: RecyclerView.b0_2?): Int {
        val scrolled = super.x1(dx, recycler, state)
        updateItemScales()
        return scrolled
    }

    companion object {
        private const val MAX_SCALE_DIFFERENCE = 0.26f
    }

}
