package com.torberex.app

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Taps [v] as a finger does: brought into view, a touch down and up at its middle goes to its window, so the view
 * that takes the touch there (it, or the row or box around it) is clicked.
 */
fun tap(v: View) {
    v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val x = at[0] + v.width / 2f
    val y = at[1] + v.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        v.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}
