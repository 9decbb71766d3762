/*
 * Sets margins in start and end terms and swaps them to right and left when the context is RTL. A
 * null argument keeps the current margin.
 */
package com.torberex.design.system.ext

import android.view.View
import android.view.ViewGroup
import com.torberex.core.ext.isRTL

fun View.setMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // In RTL, setMargin(start = 8) sets the right margin to 8 and keeps the left margin as it was.
    val leftMargin = if (context.isRTL()) end else start
    val rightMargin = if (context.isRTL()) start else end

    // Views whose layoutParams are not MarginLayoutParams are left unchanged.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            leftMargin ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            top ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            rightMargin ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            bottom ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        )
        // Assigning layoutParams again requests a new layout, so the new margins take effect.
        this.layoutParams = params
    }
}
