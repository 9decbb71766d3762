/*
 * Draws a filled circle centred in the view, and its radius jumps up and then shrinks back as
 * values arrive through animateTo. Each value is passed through a strong decelerate curve to get a
 * target fraction. A large enough rise restarts a sequence in which scaleUp moves the fraction to
 * the target and scaleDown brings it back to 0. Both animators write radiusFraction through the
 * RADIUS_FRACTION property, each write triggers a redraw, and onDraw turns the fraction into a
 * radius between 50dp and 210dp.
 */
package com.torberex.app.widgets.voice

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
import androidx.annotation.Keep
import com.torberex.app.R
import com.torberex.app.ext.colorOf
import com.torberex.app.ext.dpToPx
import math.MathUtil
import kotlin.math.abs
import kotlin.math.max

class RippleEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Animated through ObjectAnimator via RADIUS_FRACTION
    @Keep
    private var radiusFraction = 0f
        set(value) {
            field = value
            // Each animator frame changes the fraction, so a redraw is requested every time to
            // make onDraw use it.
            postInvalidate()
        }

    private val animatorSet by lazy {
        AnimatorSet().also {
            // Sequential, so scaleDown starts only after scaleUp ends.
            it.playSequentially(
                scaleUp,
                scaleDown
            )
        }
    }

    private val scaleUp by lazy {
        // The 0f, 0f values are replaced by setFloatValues in animateTo before every start.
        ObjectAnimator.ofFloat(this, RADIUS_FRACTION, 0f, 0f).also {
            it.duration = 200L
            it.interpolator = OvershootInterpolator()
        }
    }

    private val scaleDown by lazy {
        ObjectAnimator.ofFloat(this, RADIUS_FRACTION, 0f, 0f).also {
            it.interpolator = DecelerateInterpolator()
        }
    }

    private val colorCircle by colorOf(R.color.overlay_thin)

    private val paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.color = colorCircle
            it.style = Paint.Style.FILL
        }
    }

    private val minRadius by dpToPx(50f)

    private val maxRadius by dpToPx(210f)

    private val decelerateInterpolator by lazy { DecelerateInterpolator(5f) }

    private fun Canvas.drawRipple() {
        // A fraction of 0 gives 50dp, 1 gives 210dp, and 0.5 gives 130dp.
        val radius = MathUtil.lerp(minRadius, maxRadius, radiusFraction)

        drawCircle(
            width / 2f, height / 2f,
            radius,
            paint
        )
    }

    fun animateTo(value: Double) {
        // DecelerateInterpolator(5f) computes 1-(1-x)^10, so an input of 0.1 already gives about
        // 0.65 and small inputs make large ripples.
        val interpolator = decelerateInterpolator.getInterpolation(value.toFloat())
        val delta = abs(radiusFraction - interpolator)
        // Falls and rises of 0.03 or less are ignored, so a running animation finishes
        // uninterrupted.
        if (delta > 0.03f && interpolator > radiusFraction) {
            clearAnimation()
            animatorSet.cancel()

            scaleUp.setFloatValues(radiusFraction, interpolator)
            // Going from 0.2 to 0.65 gives scaleUp 200*0.45 = 90ms and scaleDown 200*2*0.65 =
            // 260ms. A 0.1 rise would give 20ms and is raised to the 70ms minimum.
            scaleUp.duration = max((ANIM_DURATION * delta).toLong(), ANIM_DURATION_MIN)
            scaleDown.setFloatValues(interpolator, 0f)
            scaleDown.duration = max((ANIM_DURATION * 2 * interpolator).toLong(), ANIM_DURATION_MIN)
            animatorSet.start()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRipple()
    }

    companion object {
        private const val ANIM_DURATION = 200L
        private const val ANIM_DURATION_MIN = 70L

        /**
         * A typed Property reads and writes the field directly, so ObjectAnimator does not need to
         * find a setter by name.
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
