/*
 * An edit text that swallows a touch-down while it has no focus and runs a registered callback
 * instead. The base class never sees that down event. Once the view is focused, every event goes
 * through normally, and non-down events always do.
 */
package com.torberex.presentation.translate.audio.result

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

class InterceptableEditText(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * It defaults to an empty lambda, so an unfocused touch-down before any callback is registered
     * is still consumed without error.
     */
    private var onTouchDown: () -> Unit = { }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // While unfocused, a touch-down is consumed and reported to the callback instead
            MotionEvent.ACTION_DOWN -> {
                if (hasFocus()) {
                    super.onTouchEvent(event)
                } else {
                    onTouchDown()
                    true
                }
            }
            else -> super.onTouchEvent(event)
        }
    }

    fun setInterceptedTouchDownCallback(callback: () -> Unit) {
        onTouchDown = callback
    }
}
