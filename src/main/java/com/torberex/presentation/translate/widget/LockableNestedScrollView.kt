/*
 * A NestedScrollView that ignores touch input until scrollable is set to true, and scrollable
 * starts as false.
 */
package com.torberex.presentation.translate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var scrollable: Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!scrollable) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    /**
     * Returning false without calling super leaves touches to the children and keeps this view
     * from taking drags as scrolls.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!scrollable) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
