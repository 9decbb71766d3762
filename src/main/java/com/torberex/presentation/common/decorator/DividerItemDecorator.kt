/*
 * Draws a divider drawable over the list, below every attached child except the last. It spans
 * from paddingLeft to width minus paddingRight at the drawable's intrinsic height, and the
 * drawable is fetched from the parent's context on each draw pass.
 */
package com.torberex.presentation.common.decorator

import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torberex.design.system.R

class DividerItemDecorator : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        ContextCompat.getDrawable(parent.context, R.drawable.divider)?.let { divider ->
            val childCount = parent.childCount
            if (childCount <= 0) return

            val left: Int = parent.paddingLeft
            val right: Int = parent.width - parent.paddingRight

            // The range stops at childCount - 1, so the last attached child gets no divider, and a
            // single child gets none.
            for (i in 0 until childCount - 1) {
                val child: View = parent.getChildAt(i) ?: continue
                val layoutParams = child.layoutParams as? RecyclerView.LayoutParams ?: continue

                val top = child.bottom + layoutParams.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
