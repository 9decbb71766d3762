/*
 * Draws the same divider as DividerItemDecorator, inset by startPadding and endPadding on top of
 * the list's own padding. The two insets swap under right-to-left layout. Each attached child
 * except the last gets a divider starting below its bottom margin.
 */
package com.torberex.presentation.common.decorator

import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.ext.isRTL
import com.torberex.design.system.R
import com.torberex.design.system.ext.toPx

class DividerItemDecoratorWithPadding(
    val startPadding: Int = 16.toPx(),
    val endPadding: Int = 16.toPx()
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        ContextCompat.getDrawable(parent.context, R.drawable.divider)?.let { divider ->
            val childCount = parent.childCount
            if (childCount <= 0) return

            val isRTL = parent.context.isRTL()

            // In RTL, endPadding insets the left side. With width 400, no list padding, start 16
            // and end 32, RTL spans 32..384 and LTR spans 16..368.
            val left: Int = parent.paddingLeft + if (isRTL) endPadding else startPadding
            val right: Int = parent.width - parent.paddingRight - if (isRTL) startPadding else endPadding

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
