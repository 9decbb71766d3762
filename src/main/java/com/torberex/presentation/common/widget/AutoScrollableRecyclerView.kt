/*
 * A RecyclerView that steps forward by itself on a fixed interval, read from the timeMillis styled
 * attribute. A coroutine in the view tree owner's lifecycleScope loops: wait, smooth-scroll just
 * past the last visible item, then wait again. Lifecycle resume starts the loop and pause stops
 * it. A touch down stops it, and the release restarts it with a fresh initial delay. Each start
 * cancels the previous job, so only one loop runs at a time.
 */
package com.torberex.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.torberex.design.resource.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Auto scroll RecyclerView
 *
 * This is safe to be used with LifeCycle because it is a LifecycleObserver and registers itself
 * with the view tree's LifecycleOwner.
 *
 * */
class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val timeMillis: Long
    private var scrollJob: Job? = null
    private val lifecycleOwner: LifecycleOwner?
        get() = findViewTreeLifecycleOwner()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AutoScrollableRecyclerView, 0, 0).apply {
            timeMillis = try {
                // Falls back to 3000 ms when the attribute is unset; recycle sits in finally so
                // the TypedArray is released even if reading fails.
                getInt(R.styleable.AutoScrollableRecyclerView_timeMillis, 3000).toLong()
            } finally {
                recycle()
            }
        }
    }

    /**
     * Create AutoScrollSmoothScroller
     *
     * Targets the given index, wrapping to 0 when it is past the last item.
     *
     * */
    private fun createSmoothScroller(index: Int): AutoScrollSmoothScroller {
        return AutoScrollSmoothScroller(context).apply {
            // With 5 items and item 4 last visible, index 5 >= 5 gives target 0; with no adapter
            // the count is 0, so the target is always 0.
            targetPosition = if (index >= ((adapter?.itemCount) ?: 0)) 0 else index
        }
    }

    /**
     * Start Auto Scroll
     *
     * */
    fun startAutoScroll() {
        scrollJob?.cancel()
        // When no lifecycle owner is found, scrollJob becomes null and no scrolling happens.
        scrollJob = lifecycleOwner?.lifecycleScope?.launch {
            delay(timeMillis)
            while (true) {
                (layoutManager as? LinearLayoutManager)?.apply {
                    // Other layout managers skip the scroll, but the loop keeps waiting.
                    startSmoothScroll(
                        createSmoothScroller(findLastVisibleItemPosition() + 1)
                    )
                }
                delay(timeMillis)
            }
        }
    }

    private class AutoScrollSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        /**
         * Lines up the target item's bottom edge with the list's bottom edge on vertical scrolls.
         */
        override fun getVerticalSnapPreference() = SNAP_TO_END
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP -> startAutoScroll()
            MotionEvent.ACTION_DOWN -> scrollJob?.cancel()
        }
        // Sent on every event so enclosing scrolling parents do not take over the gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        scrollJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        startAutoScroll()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        scrollJob?.cancel()
    }
}
