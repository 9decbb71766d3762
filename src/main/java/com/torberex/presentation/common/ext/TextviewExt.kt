/*
 * TextView helpers for compound drawables, colour resources and text that hides itself when blank.
 */
package com.torberex.presentation.common.ext

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.torberex.core.ext.isRTL

fun TextView.setDrawable(
    @DrawableRes drawableStart: Int = 0,
    @DrawableRes drawableTop: Int = 0,
    @DrawableRes drawableEnd: Int = 0,
    @DrawableRes drawableBottom: Int = 0,
) {
    val isRtlLayout = context.isRTL()

    // The call takes left and right, so start and end swap under RTL; 0 means no drawable.
    setCompoundDrawablesWithIntrinsicBounds(
        if (isRtlLayout) drawableEnd else drawableStart,
        drawableTop,
        if (isRtlLayout) drawableStart else drawableEnd,
        drawableBottom
    )
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColor(
    context.getColorByResource(colorRes)
)

fun TextView.showTextIfNotEmpty(str: String?) {
    this.text = str
    // Text is set even when blank; null or whitespace-only text hides the view.
    this.isVisible = str.isNullOrBlank().not()
}
