/*
 * Draws a half-circle progress gauge: a gray arc across the top half as the track, and a blue arc
 * whose sweep grows with progress. onMeasure fits a square arc rectangle, centered in the view,
 * that onDraw then draws both arcs into, so layout must run before drawing. The paints and stroke
 * width are created lazily on first use and shared by both arcs. Setting progress caps it at max
 * and requests a redraw.
 */
package com.torberex.design.resource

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
import com.torberex.design.system.R.color.system_gray4
import kotlin.math.min

class ArcProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val foregroundPaint: Paint by lazy {
        getDefaultPaint().apply {
            // The gradient spans x from 0 to the view's width as read at first access; because the
            // paint is lazy, later width changes do not rebuild it.
            shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                Color.parseColor("#0064E5"),
                Color.parseColor("#0064E5"),
                Shader.TileMode.CLAMP
            )
        }
    }

    private val backgroundPaint: Paint by lazy {
        getDefaultPaint().apply {
            color = ContextCompat.getColor(context, system_gray4)
        }
    }

    /**
     * 4dp converted to pixels for the current density, for example 12px at density 3.
     */
    private val strokeWidth by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics
        )
    }

    /**
     * Degrees where the foreground arc begins, with 0 at three o'clock and angles growing
     * clockwise; the background arc always starts at 180 whatever this holds.
     */
    var startAngle = 180f
    private val arcRect: RectF by lazy { RectF() }

    private var radius: Float = 0f

    private var diameter: Int = 0
        set(value) {
            // Keeps radius at half the diameter, so onMeasure can read radius right after
            // assigning diameter.
            radius = value / 2f
            field = value
        }

    private val max = 100
    var progress: Int = 90
        set(value) {
            // Only the upper bound is enforced; a negative value gives a negative sweep.
            field = min(max, value)
            invalidate()
        }

    private fun getDefaultPaint() = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = this@ArcProgressView.strokeWidth
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ArcProgressView,
            defStyleAttr,
            0,
        ).apply {
            // Goes through the setter, so a missing android:progress attribute replaces the
            // initial 90 with 0.
            progress = getInt(R.styleable.ArcProgressView_android_progress, 0)
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawArc(arcRect, 180f, 180f, false, backgroundPaint)
        canvas.drawArc(
            arcRect,
            startAngle,
            getForegroundSweep(),
            false,
            foregroundPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Example: width 300, height 200, stroke 12px gives padding 16, diameter 184 and radius
        // 92, so top = 100 - 92 = 8 and left = 150 - 92 = 58.
        diameter = min(width, height) - getPadding()

        arcRect.top = height / 2 - radius
        arcRect.left = width / 2 - radius
        arcRect.bottom = arcRect.top + diameter
        arcRect.right = arcRect.left + diameter
    }

    private fun getPadding(): Int {
        return strokeWidth.toInt() + 4
    }

    private fun getForegroundSweep(): Float {
        // Converting to Float first avoids integer division; progress 90 gives 90 / 100 * 180 =
        // 162 degrees.
        return progress.toFloat() / max * 180f
    }

}
