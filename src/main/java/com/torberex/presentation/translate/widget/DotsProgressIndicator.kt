/*
 * Draws a row of three filled circles centered in the drawable's bounds. Each circle's radius lies
 * between a small and a large size, set by its entry in the shared fractions array. An infinite
 * linear animator rewrites those fractions on every frame and calls invalidateSelf, and draw reads
 * them through render. Sizes are set in init and again on each bounds change, and the animation
 * runs from play until stop.
 */
package com.torberex.presentation.translate.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.torberex.design.system.R
import com.torberex.design.system.ext.toPx
import com.torberex.presentation.translate.DotsAnimationDuration
import com.google.android.material.math.MathUtils

class DotsProgressIndicator(
    private val context: Context
) : Drawable() {

    private val resources by lazy { context.resources }
    private val fractions = arrayOf(0f, 0f, 0f)
    private val animationDuration = DotsAnimationDuration

    private val animation: ValueAnimator by lazy {
        // The value sweeps from 1 to 2.99 and back. Its integer part picks the growing dot and the
        // dot before it shrinks, so at 1.3 dot 0 gets 0.7 and dot 1 gets 0.3, and at 2.5 dots 1
        // and 2 each get 0.5. Stopping just short of 3 keeps the index within the three slots.
        ValueAnimator.ofFloat(1f, 2.99f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = animationDuration
            addUpdateListener {
                with(it.animatedValue as Float) {
                    // Fractional part of the animated value: growth of the current dot
                    fun Float.drawableFraction() = times(10) % 10f / 10f

                    if (toInt() - 1 >= 0) {
                        fractions[toInt() - 1] = 1 - drawableFraction()
                    }
                    fractions[toInt()] = drawableFraction()
                    invalidateSelf()
                }
            }
            repeatCount = ValueAnimator.INFINITE
        }
    }


    /**
     * Lazy so that colorPrimary, which is declared below, is already set when the paint is first
     * built.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            color = colorPrimary
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * 프로그레스 색상
     * - 기본: gray 40
     */
    private val colorPrimary = ContextCompat.getColor(context, R.color.gray_40)

    private var maxRadius = 0f
    private var minRadius = 0f
    private var margin = 0f
    private var dotsAlpha = 255

    init {
        syncSize()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        syncSize()
    }

    override fun draw(canvas: Canvas) {
        render(canvas)
    }

    override fun setAlpha(alpha: Int) {
        dotsAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    private fun syncSize() {
        maxRadius = 5.toPx().toFloat()
        minRadius = 2.toPx().toFloat()
        margin = 4.toPx().toFloat()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun render(canvas: Canvas) {
        // With radii of 5 and a margin of 4 in toPx units, the row is 38 wide, so the dots sit at
        // the center minus 14, the center, and the center plus 14.
        val complete = maxRadius.times(2.0f).times(fractions.size) + (margin.times(fractions.size - 1))
        val start = bounds.exactCenterX() - complete / 2.0f + maxRadius
        val spacing = maxRadius * 2 + margin
        val y = bounds.exactCenterY()
        var cX = start
        for (i in fractions.indices) {
            paint.alpha = toAlpha(i, fractions) * dotsAlpha / 255
            canvas.drawCircle(cX, y, MathUtils.lerp(minRadius, maxRadius, fractions[i]), paint)
            cX += spacing
        }
    }

    private fun toAlpha(i: Int, fractions: Array<Float>): Int {
        return MathUtils.lerp(255F, 255F, fractions[i]).toInt()
    }

    fun play() {
        animation.start()
    }

    fun stop() {
        animation.cancel()
    }
}
