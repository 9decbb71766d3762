/*
 * Lays out a horizontal, snapping picker whose items shrink and fade with distance from the
 * centre, and reports the item nearest the centre when scrolling stops. Every layout pass and
 * horizontal scroll rescales the visible children. onAttachedToWindow stores the RecyclerView and
 * attaches the snap helper, and onScrollStateChanged depends on that having run first. An optional
 * decorator marks the selected TextView when scrolling stops and clears the marks while a scroll
 * is in progress.
 */
package com.torberex.presentation.common.layoutmanager

import android.content.Context
import android.widget.TextView
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class PointPickerLayoutManager(
    context: Context,
    private val pointViewDecorator: PointViewDecorator? = null
) : LinearLayoutManager(context) {

    private var _onItemSelectedListener: ((Int) -> Unit)? = null
    
    private lateinit var _recyclerView: RecyclerView

    private val snapHelper = LinearSnapHelper()

    init {
        orientation = HORIZONTAL
    }

    fun setItemSelectedListener(onItemSelectedListener: (Int) -> Unit) {
        _onItemSelectedListener = onItemSelectedListener
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)

        view ?: return

        _recyclerView = view

        // The snap helper settles each fling or drag so that one item comes to rest at the centre.
        snapHelper.attachToRecyclerView(_recyclerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)

        scaleDownView()
    }

    override fun scrollHorizontallyBy(
        dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

        scaleDownView()

        return scrolled
    }

    private fun scaleDownView() {
        val mid = width / 2.0f

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child == null) continue

            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f

            // The scale falls with the square root of the distance measured in child widths. At a
            // distance of one width: 1 - 0.26 = 0.74. At a quarter width: 1 - 0.26 * 0.5 = 0.87. A
            // centred child keeps 1. Alpha uses the same value.
            val scale = 1 - (0.26F * sqrt(abs(mid - childMid) / child.width))

            child.scaleX = scale
            child.scaleY = scale
            child.alpha = scale
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Because the search starts at the RecyclerView width, only a child closer than that
            // can win. If none is closer, position stays NO_POSITION and neither the decorator nor
            // the listener runs.
            var minDistance = _recyclerView.width
            var position = RecyclerView.NO_POSITION

            for (i in 0 until _recyclerView.childCount) {
                val child = _recyclerView.getChildAt(i)
                val childCenterOffset = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
                // Child centres are compared with half the RecyclerView width, which
                // getRecyclerViewCenterX returns.
                val distance = abs(childCenterOffset - getRecyclerViewCenterX())

                if (distance < minDistance) {
                    minDistance = distance
                    position = _recyclerView.getChildLayoutPosition(child)
                }
            }

            // Decoration happens only when a listener is set, and it runs before the listener is
            // invoked.
            _onItemSelectedListener?.let {
                if (position != RecyclerView.NO_POSITION) {
                    (_recyclerView.findViewHolderForAdapterPosition(position)?.itemView as? TextView)?.let { tv ->
                        pointViewDecorator?.decorateSelection(tv, position)
                    }

                    it.invoke(position)
                }
            }
        } else {
            // Any non-idle state, whether dragging or settling, clears the decoration from every
            // TextView child.
            _recyclerView.forEach {
                (it as? TextView)?.let { tv ->
                    pointViewDecorator?.clear(tv)
                }
            }
        }
    }

    private fun getRecyclerViewCenterX(): Int {
        return (_recyclerView.right - _recyclerView.left) / 2
    }

    interface PointViewDecorator {
        fun decorateSelection(textView: TextView, position: Int)
        fun clear(textView: TextView)
    }
}
