/*
 * A ScrollView that pins a chosen header child once scrolling passes it. setHeaderId finds the
 * header and records its top after layout; onScrollChanged then shifts the header down by the
 * distance scrolled beyond parentTop plus that top, cancelling the scroll.
 */
package com.torberex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView

open class StickyScrollView : ScrollView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    private var headerId: Int = 0

    /**
     * Extra offset added to the header's top when computing where sticking begins.
     */
    var parentTop: Int = 0

    private var headerView: View? = null
    private var headerTop: Int = 0

    private fun stickThreshold(): Int {
        return parentTop + headerTop
    }

    fun getHeaderId(): Int {
        return headerId
    }

    /**
     * findViewById searches this view's descendants, so the header must already be inside it, or
     * nothing will stick.
     */
    fun setHeaderId(headerId: Int) {
        this.headerId = headerId
        headerView = findViewById(headerId)
        headerView?.let {
            // The header's top is read once, after the first layout pass
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    headerTop = headerView?.top ?: 0
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldX, oldY)
        headerView?.let {
            // With parentTop 0 and headerTop 200, scrollY 350 gives translationY 150, holding the
            // header at the visible top; scrollY 150 gives 0.
            it.translationY = if (scrollY >= stickThreshold()) {
                (scrollY - stickThreshold()).toFloat()
            } else {
                0f
            }
        }
    }

    // Listener is not stored; it always reads as null
    var listener: StickyHeaderListener?
        get() = null
        set(value) {}
}
