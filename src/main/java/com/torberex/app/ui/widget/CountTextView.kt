/*
 * Text view that shows an integer with grouping separators and can count up to it with a
 * ValueAnimator. Each animation frame formats the current value into the text. The animator is
 * cancelled when the view leaves the window.
 */
package com.torberex.app.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torberex.app.R
import java.text.DecimalFormat

@SuppressLint("CustomViewStyleable")
class CountTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener {

    private var animating = false

    /**
     * Lazy, so the animator is built on first use, after init has read animationDuration from the
     * styled attributes.
     */
    private val countAnimator by lazy {
        ValueAnimator().apply {
            addUpdateListener(this@CountTextView)
            duration = animationDuration
        }
    }

    private val numberFormat = DecimalFormat("#,###")

    /**
     * Default of 2000 ms, replaced by the CountTextView styleable's first attribute when one is
     * set.
     */
    private var animationDuration = 2000L

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CountTextView, defStyleAttr, 0).apply {
            animationDuration = getInt(0, 2000).toLong()
        }.recycle()
    }

    data class Range(val from: Int, val to: Int)

    companion object {

    }

    /**
     * A start of 0 shows the end value at once, with no animation. A start at or above the end, or
     * a call while animating is set, changes nothing. For example (0, 1500) shows "1,500", while
     * (10, 5) leaves the text as it was.
     */
    fun animateCount(startNum: Int, endNum: Int) {
        if (startNum == 0) {
            text = numberFormat.format(endNum)
            return
        }

        if (startNum >= endNum || animating) {
            return
        }

        countAnimator.setIntValues(startNum, endNum)
        countAnimator.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animating = false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        animating = true
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Returns without changing the text when the animator has no current value.
        val count = (animation.animatedValue ?: return)
        text = numberFormat.format(count)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countAnimator.cancel()
    }
}
