/*
 * Draws a progress arc as a border over the image. Setting progress records whether the value is
 * short of 1, then redraws. While progress is short of 1, draw paints an accent arc whose sweep
 * grows with progress. Once progress reaches exactly 1, a full circle is drawn in a transparent
 * color, so the border vanishes.
 */
package com.torberex.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torberex.app.R
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import kotlin.properties.Delegates

class BorderProgressView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {

    private val borderWidth = DensityUtil.dpToPx(context, 2)
    private val borderPaint by lazy {
        Paint().apply {
            color = ColorResolver.getColor(context, R.color.blue_accent_60)
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }
    }
    private val translatePaint by lazy {
        Paint().apply {
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }
    }
    /**
     * The rect is inset by half the stroke width so the centered stroke stays inside the view.
     * Width and height are read only once, on the first draw.
     */
    private val borderRectF by lazy {
        RectF(
            borderWidth / 2,
            borderWidth / 2,
            width - borderWidth / 2,
            height - borderWidth / 2
        )
    }

    private var animating = false

    /**
     * Assigning the same value again does nothing. For example, 0.25 gives a 90-degree arc
     * starting at 3 o'clock, and 1.0 hides the border.
     */
    var progress: Float by Delegates.observable(0f) { _, old, new ->
        if (old != new) {
            animating = new != 1f
            invalidate()
        }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.drawArc(
            borderRectF,
            0f,
            if (animating) progress * 360 else 360f,
            false,
            if (animating) borderPaint else translatePaint
        )
    }
}
