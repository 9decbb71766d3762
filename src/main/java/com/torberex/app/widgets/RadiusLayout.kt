/*
 * Clips its children to a rounded rectangle. The path is rebuilt whenever radius or the view size
 * changes, and dispatchDraw applies it before the children draw.
 */
package com.torberex.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class RadiusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val path = Path()

    var radius: Float = 0f

        set(value) {
            field = value
            path.reset()
            // Width and height are 0 before layout, so onSizeChanged rebuilds the path with the
            // real size and the stored radius.
            path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), value, value, Path.Direction.CW)
            invalidate()
        }

    override fun dispatchDraw(canvas: Canvas) {
        // Clipping here limits only the children, not this view's own background.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        path.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, Path.Direction.CW)
    }
}
