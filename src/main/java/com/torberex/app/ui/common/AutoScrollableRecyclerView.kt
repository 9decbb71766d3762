/*
 * A RecyclerView that, once started, smooth-scrolls one item forward on a fixed timer and wraps
 * back to the first item after the last. The delay comes from a styled attribute read once at
 * construction. startAutoScroll runs the loop in a coroutine that autoScrollJob holds. Touch
 * events pause the loop when a finger goes down and restart it when the finger lifts.
 */
package com.torberex.app.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.Styleable
import com.torberex.app.ext.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used when the layout sets no delay attribute, giving 3000 ms between scrolls.
         */
        private const val DEFAULT_DELAY = 3000L
    }

    private val delayMillis: Long

    private var autoScrollJob: Job? = null

    init {
        context.theme
            .obtainStyledAttributes(attrs, Styleable.AutoScrollableRecyclerView, 0, 0)
            .apply {
                try {
                    // first styled attribute: auto scroll delay in milliseconds
                    delayMillis = getInt(0, DEFAULT_DELAY.toInt()).toLong()
                } finally {
                    // Runs in finally so the TypedArray is returned even if reading the attribute
                    // throws.
                    recycle()
                }
            }
    }

    private class PositionSmoothScroller(cxt: Context) : LinearSmoothScroller(cxt) {
        override fun z(): Int = 1
    }

    // Targets the given position, or the first item once past the end of the adapter
    private fun createScrollerForPosition(position: Int): PositionSmoothScroller {
        return PositionSmoothScroller(context)
            .apply { p(if (position < (adapter?.itemCount ?: 0)) position else 0) }
    }

    fun startAutoScroll() {
        // Cancelling first stops loops from stacking when this runs again, as it does on every
        // ACTION_UP.
        autoScrollJob?.cancel()
        autoScrollJob = context.launch {
            // The first scroll waits a full delay, so a restart after touch does not jump at once.
            delay(delayMillis)
            while (true) {
                (layoutManager as? LinearLayoutManager)?.apply {
                    startSmoothScroll(createScrollerForPosition(d2() + 1))
                }
                delay(delayMillis)
            }
        }
    }

    fun stopAutoScroll() {
        autoScrollJob?.cancel()
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_UP -> {
                startAutoScroll()
            }
            MotionEvent.ACTION_DOWN -> {
                // A finger down halts scrolling so it does not fight the user's drag.
                autoScrollJob?.cancel()
            }
        }

        // Sent on every event, so the parent never steals this view's gestures.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(e)
    }
}
