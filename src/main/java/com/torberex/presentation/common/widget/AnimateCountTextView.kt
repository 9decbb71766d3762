/*
 * Shows an integer in a TextView, grouped by thousands, and animates upward counts. countUp
 * decides whether to set the text at once or run the shared ValueAnimator, whose frames go through
 * onAnimationUpdate to updateText.
 */
package com.torberex.presentation.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.torberex.presentation.common.ext.toUsFormat
import java.text.DecimalFormat

class AnimateCountTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr),
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    private val decimalFormat = DecimalFormat().toUsFormat("#,###")

    private val valueAnimator by lazy {
        ValueAnimator().apply {
            addUpdateListener(this@AnimateCountTextView)
            duration = ANIMATION_DURATION
        }
    }

    /**
     * Last value shown or animated to, and the start of the next animation.
     */
    private var prevValue = 0

    private var isAnimating = false

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // With setIntValues the animated value is a boxed Int, so updateText accepts Any.
        animation.animatedValue?.let { updateText(it) }
    }

    override fun onAnimationStart(animation: Animator) {
        isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        isAnimating = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops frames from writing text to a detached view.
        valueAnimator.cancel()
    }

    fun countUp(value: Int) {
        // Zero is shown but not stored, so prevValue keeps its last positive value.
        if (value == 0) {
            updateText(value)
            return
        }

        // The first positive value appears without animating.
        if (prevValue == 0 && value > 0) {
            updateText(value)
            prevValue = value
            return
        }

        // Only increases animate: from 100, countUp(250) counts 100 to 250 over 1000 ms, while a
        // lower value leaves the text unchanged.
        if (prevValue < value && isAnimating.not()) {
            valueAnimator.setIntValues(prevValue, value)
            valueAnimator.start()
            prevValue = value
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    private fun updateText(value: Any) {
        text = decimalFormat.format(value)
    }

    companion object Const {
        const val ANIMATION_DURATION = 1000L
    }
}
