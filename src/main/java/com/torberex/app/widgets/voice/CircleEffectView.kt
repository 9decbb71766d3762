/*
 * Draws one gray stroked ring centred in the view. While animating, the ring grows from
 * startRadius to endRadius as it fades out, then restarts. startAnimation drives the public radius
 * property and the view's alpha through one shared AnimatorSet. The radius setter triggers a
 * redraw, and onDraw reads radius to size the circle.
 */
package com.torberex.app.widgets.voice

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import com.torberex.app.R
import com.torberex.app.ext.bindColor
import com.torberex.app.ext.bindDp

/**
 * 음성 녹음 시 링의 애니메이션 뷰
 */
class CircleEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colorGray by bindColor(R.color.gray_10)
    private val startRadius by bindDp(30f)
    private val endRadius by bindDp(180f)
    private val stroke by bindDp(3f)

    /**
     * Built on first use, so colorGray and stroke are read once, at the first draw.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = colorGray
            style = Paint.Style.STROKE
            strokeWidth = stroke
        }
    }
    private val animatorSet by lazy { AnimatorSet() }

    private fun drawRing(canvas: Canvas) {
        canvas.drawCircle(
            canvas.width / 2f,
            canvas.height / 2f,
            radius,
            paint
        )
    }

    /**
     * Cancelling first and resetting radius and alpha makes a repeat call restart from the
     * smallest, fully opaque ring. Both animators run linearly over the same duration. With the
     * default 1000 ms, at 500 ms the radius is halfway between startRadius and endRadius and alpha
     * is 0.5.
     */
    fun startAnimation(duration: Long = 1000L) {
        animatorSet.cancel()

        radius = startRadius
        alpha = 1f

        val scaleX = ObjectAnimator.ofFloat(this, "radius", startRadius, endRadius).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        animatorSet.playTogether(scaleX, alpha)
        animatorSet.start()
    }

    /**
     * Cancel stops both animators where they are; radius and alpha are not reset here.
     */
    fun stopAnimation() = animatorSet.cancel()

    @Keep
    var radius: Float = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let { drawRing(it) }
    }

    companion object

}
