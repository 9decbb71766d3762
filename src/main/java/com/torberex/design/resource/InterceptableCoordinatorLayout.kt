/*
 * Coordinator layout that lets an attached listener decide touch interception in place of the
 * default behavior.
 */
package com.torberex.design.resource

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

class InterceptableCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null

    interface Listener {
        fun intercept(ev: MotionEvent): Boolean
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // If a listener is set its result alone decides, skipping the default logic.
        return listener?.intercept(ev) ?: super.onInterceptTouchEvent(ev)
    }
}
