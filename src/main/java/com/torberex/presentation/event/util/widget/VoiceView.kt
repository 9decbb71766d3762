/*
 * Base view for peak meters: it holds the peak list and the thresholds subclasses color by, and
 * routes onDraw to render.
 */
package com.torberex.presentation.event.util.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

abstract class VoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var minPeak = 0.1
    var maxPeak = 0.9
    var peaks: List<Double> = arrayListOf()
        set(value) {
            // Only assigning a new list redraws, and postInvalidate works from any thread.
            field = value
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        render(canvas)
    }

    abstract fun render(canvas: Canvas)
}
