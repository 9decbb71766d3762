/*
 * Draws a half-circle gauge: a gray upper arc as the track, overlaid by a blue gradient arc whose
 * sweep is progress out of 100. onMeasure fits a centered square rect to the smaller side minus
 * padding, and onDraw draws both arcs into that rect. Construction reads progress from styled
 * attribute index 0, with a default of 0. The progress setter caps the value at 100 and redraws.
 */
package com.torberex.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.torberex.app.R
import com.torberex.app.Styleable

class ArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Because this is lazy, the gradient spans the width the view has on first draw and does not
     * follow later resizes.
     */
    private val foregroundPaint by lazy {
        defaultPaint().apply {
            shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                Color.parseColor("#0083ff"),
                Color.parseColor("#00c1ff"),
                Shader.TileMode.CLAMP
            )
        }
    }
    private val backgroundPaint by lazy {
        defaultPaint().apply {
            color = ContextCompat.getColor(context, R.color.system_gray4)
        }
    }
    private val strokeWidthDp by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
    }
    private var diameter = 0
    private var radius = 0f
    private val maxProgress = 100
    var progress = 90
        set(value) {
            // Only the upper bound is enforced: 150 becomes 100, but a negative value is kept and
            // yields a negative sweep.
            field = Math.min(maxProgress, value)
            invalidate()
        }

    /**
     * Maps 0..100 onto 0..180 degrees; for example, progress 45 gives a sweep of 81.
     */
    private val foregroundSweep: Float get() = (progress.toFloat() / maxProgress) * 180
    /**
     * The stroke width in pixels is truncated and 4 px are added; 4dp at density 2 gives 8 + 4 =
     * 12.
     */
    private val padding: Int get() = strokeWidthDp.toInt() + 4
    private val arcRect by lazy { RectF() }

    init {
        val arr = context.obtainStyledAttributes(
            attrs, Styleable.rateCircleProgress, defStyleAttr, 0
        )
        // This overwrites the initial 90, so progress is 0 unless the attribute is set.
        progress = arr.getInt(
            0, 0
        )
        arr.recycle()
    }

    private fun defaultPaint() = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthDp
    }

    private fun setDiameter(value: Int) {
        radius = value / 2f
        diameter = value
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            // The start angle of 180° is the left end, and the positive sweep runs clockwise over
            // the top to the right end.
            drawArc(arcRect, 180f, 180f, false, backgroundPaint)
            drawArc(arcRect, 180f, foregroundSweep, false, foregroundPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

        // Example: 200×150 with padding 12 gives diameter 138 and radius 69, so the rect is left
        // 31, top 6, right 169, bottom 144 (height / 2 uses integer division).
        val actualDiameter = Math.min(width, height) - padding
        setDiameter(actualDiameter)

        arcRect.apply {
            top = height / 2 - radius
            left = width / 2 - radius
            bottom = top + diameter
            right = left + diameter
        }
    }
}
