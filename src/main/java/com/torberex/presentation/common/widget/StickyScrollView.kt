package com.torberex.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * A ScrollView whose header view (set by id with [setHeaderId]) stays pinned to the top once the
 * content scrolls past it, and which reports each scroll to its [OnScrollYListener].
 */
class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollYListener {
        /** [curY] is the new scroll position, [scrollY] how far it moved since the last call. */
        fun onScrollY(curY: Int, scrollY: Int)
    }

    private var header: View? = null

    private var listener: OnScrollYListener? = null

    /**
     * Pins the descendant with [headerId]; an id that no descendant has (e.g. -1) pins none, and
     * the former header goes back to its place.
     */
    fun setHeaderId(headerId: Int) {
        header?.translationY = 0f
        header = if (headerId == NO_ID) null else findViewById(headerId)
        updateHeader()
    }

    fun setListener(listener: OnScrollYListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateHeader()
        listener?.onScrollY(t, t - oldt)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateHeader()
    }

    private fun updateHeader() {
        val view = header ?: return
        view.translationY = (scrollY - topInContent(view)).coerceAtLeast(0).toFloat()
    }

    /** The view's top in the scrolled content's coordinates. */
    private fun topInContent(view: View): Int {
        var top = view.top
        var parent = view.parent as? View
        while (parent != null && parent !== this) {
            top += parent.top
            parent = parent.parent as? View
        }
        return top
    }
}
