/*
 * A NestedScrollView that keeps one child pinned at the top of the viewport once scrolling passes
 * it, by shifting that child down with translationY. Assigning headerId finds the child and
 * measures its top on the next global layout. Each scroll change then tells the listener and
 * recomputes the shift against parentTop plus that measured top. resetStickyView drops the child,
 * so later scrolls leave its translation alone.
 */
package com.torberex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

class StickyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.core.widget.NestedScrollView(context, attrs, defStyleAttr) {

    interface ScrollListener {
        fun onScrolled(top: Int, oldTop: Int)
    }

    private var stickyView: View? = null
    var parentTop = 0

    private var stickyTop = 0
    /**
     * Scroll offset at which the header reaches the top; below it the header is not shifted.
     */
    private val stickThreshold get() = parentTop + stickyTop

    var listener: ScrollListener? = null

    var headerId = 0
        set(value) {
            field = value
            // If no child has this id, stickyView becomes null and scrolling never moves anything.
            stickyView = findViewById<View>(value)?.apply {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        stickyView?.run {
                            stickyTop = top

                            // Current translation (y - top) minus the header's top, never below zero
                            val adjustedTranslationY = this.y - top - top
                            stickyView?.translationY = if (adjustedTranslationY > 0) adjustedTranslationY else 0f
                        }
                        // Removed after the first callback, so the top is measured once per
                        // headerId assignment.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }

    fun resetStickyView() {
        stickyView = null
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrolled(t, oldt)

        // Example: parentTop 0, stickyTop 200, scrolled to t = 350 gives translationY 150, so the
        // header stays level with the top edge; at t = 100 it gets 0 and scrolls with the content.
        stickyView?.translationY = if (t < stickThreshold) 0f else t - stickThreshold.toFloat()
    }

}
