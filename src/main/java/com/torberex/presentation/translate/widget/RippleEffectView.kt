/*
 * Draws one circle in the center of the view, and its size follows a level passed to updateRadius.
 * The level is eased into radiusFraction. A rise plays a quick overshooting grow, then a slower
 * shrink back to zero. Both animators write radiusFraction through the RADIUS_FRACTION property,
 * and each write posts a redraw.
 */
package com.torberex.presentation.translate.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.torberex.design.system.R
import com.torberex.design.system.ext.toPx
import com.torberex.presentation.common.ext.color
import com.google.android.material.math.MathUtils
import kotlin.math.abs
import kotlin.math.max

class RippleEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var radiusFraction: Float = 0.0f
        set(value) {
            field = value
            postInvalidate()
        }

    private val animatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            playSequentially(scaleUp, scaleDown)
        }
    }

    private val scaleUp: ObjectAnimator by lazy {
        // The 0f, 0f values are replaced in updateRadius before every start.
        ObjectAnimator.ofFloat(this, RADIUS_FRACTION, 0f, 0f).apply {
            duration = DURATION_SCALE_UP
            interpolator = OvershootInterpolator()
        }
    }

    private val scaleDown: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, RADIUS_FRACTION, 0f, 0f)
            .apply { interpolator = DecelerateInterpolator() }
    }


    private val colorCircle: Int by color(R.color.overlay_thin)

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = colorCircle
            style = Paint.Style.FILL
        }
    }

    private val minRadius: Float = 50.toPx().toFloat()
    private val maxRadius: Float = 210.toPx().toFloat()

    private val decelerateInterpolator: DecelerateInterpolator by lazy {
        DecelerateInterpolator(5f)
    }

    /**
     * The input is eased with a factor-5 decelerate curve, so 0.2 becomes about 0.89. Only a rise
     * of more than 0.03 restarts the pair. Smaller changes and drops are ignored, so a shrink that
     * is already running carries on. When the fraction goes from 0.2 to 0.8, it grows for 120 ms
     * and then shrinks for 320 ms, and each phase lasts at least 70 ms.
     */
    fun updateRadius(newDb: Double) {
        val newScale = decelerateInterpolator.getInterpolation(newDb.toFloat())
        val scaleDifference = abs(this.radiusFraction - newScale)

        if (scaleDifference > THRESHOLD_ANIMATION) {
            if (newScale > this.radiusFraction) {
                this.clearAnimation()
                this.animatorSet.cancel()

                scaleUp.setFloatValues(this.radiusFraction, newScale)
                scaleUp.duration =
                    max((DURATION_SCALE_UP * scaleDifference).toLong(), DURATION_MIN)

                scaleDown.setFloatValues(newScale, 0F)
                scaleDown.duration =
                    max((DURATION_SCALE_DOWN * newScale).toLong(), DURATION_MIN)

                animatorSet.start()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        render(canvas)
    }

    private fun render(canvas: Canvas) {
        val fraction = MathUtils.lerp(minRadius, maxRadius, radiusFraction)
        // The value is halved, so the radius runs from 25 at rest to 105 at full level in toPx
        // units, and a circle is drawn even when idle.
        val circleRadius = fraction * 0.5F
        canvas.drawCircle(
            canvas.width / 2f,
            canvas.height / 2f,
            circleRadius,
            paint,
        )
    }

    companion object {
        private const val DURATION_SCALE_UP = 200L
        private const val DURATION_SCALE_DOWN = 400L
        private const val DURATION_MIN = 70L
        private const val THRESHOLD_ANIMATION = 0.03F

        /**
         * Lets the ObjectAnimators write the private radiusFraction directly, so every animation
         * frame goes through its setter and posts a redraw.
         */
        private val RADIUS_FRACTION =
            object : Property<RippleEffectView, Float>(Float::class.javaObjectType, "radiusFraction") {
                override fun get(view: RippleEffectView): Float = view.radiusFraction

                override fun set(view: RippleEffectView, value: Float) {
                    view.radiusFraction = value
                }
            }
    }
}
