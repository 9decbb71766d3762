/*
 * Lets the user drag or fling a footer's input EditText between a collapsed and an expanded height
 * inside an InterceptableCoordinatorLayout. A global layout listener records the input's first
 * measured height and derives expandedHeight from the container and the rest of the footer. The
 * container's touch listener passes gestures that begin inside the footer to a GestureDetector,
 * but only while the handle is visible. Scrolls resize the input directly. Flings animate it to
 * either end, and a release without a fling snaps to the nearer end.
 */
package com.torberex.presentation.arcade.screen.play.footercontroller

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import androidx.core.view.isVisible
import com.torberex.design.resource.InterceptableCoordinatorLayout
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.isPositive
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ArcadeFooterController(
    private val context: Context,
    private val footer: View,
    private val container: InterceptableCoordinatorLayout
) {
    companion object {
        const val EXPAND_ANIMATION_DURATION = 200L
        const val MAX_LINES = 4
    }

    private val etInput by lazy { footer.requireViewById<EditText>(R.id.et_input) }
    private val handle by lazy { footer.requireViewById<View>(R.id.handle) }

    private var expandedHeight = 0
    private var initialInputHeight = 0

    /**
     * This is the height from the last measure pass, so a pending layoutParams change is not
     * reflected until the next layout.
     */
    private val currentHeight: Int get() = etInput.measuredHeight
    private val collapsedHeight: Int
        get() {
            return etInput.run {
                // For example, 6 text lines are capped at 4, giving 4 × lineHeight, but never less
                // than the input's first measured height.
                val currentLine = min(ArcadeFooterController.MAX_LINES, this.lineCount)
                max(initialInputHeight, currentLine * lineHeight)
            }
        }

    fun resetHeight() {
        // WRAP_CONTENT lets the input size itself to its text again. Reassigning layoutParams
        // requests a new layout.
        etInput.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            .also { etInput.layoutParams = it }
    }

    init {
        container.viewTreeObserver.addOnGlobalLayoutListener {
            etInput.apply {
                // Only the first positive measurement is stored, so later resizing does not change
                // the collapsed minimum.
                if (initialInputHeight <= 0) {
                    initialInputHeight = measuredHeight
                }
                // Example: a footer of 300 with an input of 100 leaves 200 for the rest. A
                // container of 1000 then gives expandedHeight 800.
                val exceptInputHeight = footer.measuredHeight - measuredHeight
                expandedHeight = container.measuredHeight - exceptInputHeight
                // If the container shrinks below a fixed input height, the input is clamped down
                // to the new expandedHeight.
                if (visibility == View.VISIBLE && layoutParams.height > expandedHeight) {
                    layoutParams.apply { height = expandedHeight }
                        .also { layoutParams = it }
                }
            }
        }

        container.listener = (object : InterceptableCoordinatorLayout.Listener {
            // Records whether the current gesture started inside the footer. Later events are
            // forwarded only while it is true.
            private var hit = false
            override fun intercept(ev: MotionEvent): Boolean {
                if (ev != null && handle.isVisible) {
                    val action = ev.actionMasked
                    val rect = Rect()
                    footer.getHitRect(rect)

                    if (action == MotionEvent.ACTION_DOWN) {
                        // A new touch stops any running animation, so a drag starts from the
                        // height shown.
                        animator.cancel()
                        hit = false
                        if (rect.contains(ev.x.toInt(), ev.y.toInt())) {
                            gestureDetector.onTouchEvent(ev)
                            hit = true
                        }
                    } else if (hit && action == MotionEvent.ACTION_UP) {
                        hit = false
                        val used = gestureDetector.onTouchEvent(ev)
                        if (!used) {
                            // With expandedHeight 800, a release at height 350 collapses the
                            // input, while 400 or more expands it.
                            if (currentHeight < (expandedHeight / 2)) {
                                startAnimator(collapsedHeight)
                            } else {
                                startAnimator(expandedHeight)
                            }
                        }
                    } else if (hit) {
                        gestureDetector.onTouchEvent(ev)
                    }
                }
                // It always returns false, so the container never takes the touch and its children
                // still receive it.
                return false
            }
        })
    }

    private val maxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val gestureDetector by lazy { GestureDetector(context, gestureListener) }

    private var endHeight = 0
    private var startHeight = 0
    private val animator by lazy {
        // The 0 and 1 values are placeholders. startAnimator sets the real start and end heights
        // before each run.
        ValueAnimator.ofInt(0, 1).apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                updateInputHeight(it.animatedValue as Int)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // collapsedHeight is computed again at the end. Only a run that ended at the
                    // collapsed height returns the input to WRAP_CONTENT.
                    if (endHeight == collapsedHeight) {
                        resetHeight()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
        }
    }

    private fun startAnimator(endHeight: Int) {
        this.endHeight = endHeight
        this.startHeight = currentHeight

        // Duration scales with the distance covered. With expanded 800 and collapsed 200 the range
        // is 600, so moving 300 gives ratio 0.5 and lasts 100 ms.
        val maxHeight = this.expandedHeight - collapsedHeight
        val ratio: Float = abs(this.startHeight - this.endHeight) / maxHeight.toFloat()
        animator.also {
            if (it.isRunning) {
                it.cancel()
            }
            it.setIntValues(this.startHeight, endHeight)
            it.duration = (EXPAND_ANIMATION_DURATION * ratio).toLong()
            it.start()
        }.also {
            animator.start()
        }
    }

    private fun updateInputHeight(value: Int) {
        etInput.apply {
            this.layoutParams.apply { height = value }.also {
                // maxLines grows with the height: it is at least MAX_LINES, or more if that many
                // whole lines fit. For example, a height of 500 with lineHeight 50 allows 10
                // lines.
                setMaxLines(max(MAX_LINES, it.height / lineHeight))
                this.layoutParams = layoutParams
            }
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true on down lets the detector keep the gesture and report later scroll
            // and fling events.
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Velocity is normalized against the device's maximum fling speed. A downward fling
            // above 10% of it collapses the input, and an upward one expands it. Slower flings
            // return false, so the release falls back to the half-height snap.
            val normalizedY = velocityY / maxVelocity
            if (normalizedY > 0.1f) {
                startAnimator(collapsedHeight)
            } else if (normalizedY < -0.1f) {
                startAnimator(expandedHeight)
            } else {
                return false
            }
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceY is the previous y minus the current y, so dragging up gives a positive
            // delta that grows the input up to expandedHeight. Dragging down shrinks it no lower
            // than collapsedHeight.
            val delta = distanceY.toInt()
            val target = if (delta.isPositive()) {
                min(currentHeight + delta, expandedHeight)
            } else {
                max(currentHeight + delta, collapsedHeight)
            }
            updateInputHeight(target)
            return true
        }
    }
}
