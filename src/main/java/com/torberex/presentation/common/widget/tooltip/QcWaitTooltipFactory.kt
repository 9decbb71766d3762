/*
 * Builds tooltips with fixed styling: width 200, text size 12 aligned to start and centred
 * vertically, a small arrow, padding and no visible overlay. Only the text, layout direction and
 * lifecycle owner come from the caller. All settings go into one Tooltip.Builder, and build()
 * returns the tooltip.
 */
package com.torberex.presentation.common.widget.tooltip

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.LifecycleOwner

class QcWaitTooltipFactory : Tooltip.Factory() {

    override fun create(
        context: Context,
        text: String,
        isLayoutRtl: Boolean,
        lifecycleOwner: LifecycleOwner?
    ): Tooltip {
        return Tooltip.Builder(context).apply {
            setWidth(200f)
            setCornerRadius(4f)
            setText(text)
            setTextSize(12f)
            setTextGravity(Gravity.START or Gravity.CENTER_VERTICAL)

            setArrowWidth(12f)
            setArrowHeight(6f)

            setPaddingVertical(8f)
            setPaddingHorizontal(16f)

            setLayoutRtl(isLayoutRtl)
            setElevation(1f)

            setIsVisibleOverlay(false)

            setLifecycleOwner(lifecycleOwner)
        }.build()
    }

}
