/*
 * A CoordinatorLayout whose touch interception can be decided from outside through a
 * TouchInterceptor; with no interceptor set it behaves exactly like a normal CoordinatorLayout.
 */
package com.torberex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

class InterceptableCoordinatorLayout : CoordinatorLayout {

    var listener: TouchInterceptor? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A set listener always decides, even when it returns false, so the default interception
        // is then skipped entirely.
        return listener?.intercept(ev) ?: super.onInterceptTouchEvent(ev)
    }

    interface TouchInterceptor {
        /**
         * @return - true = intercept touch event
         *
         */
        fun intercept(ev: MotionEvent): Boolean
    }
}
