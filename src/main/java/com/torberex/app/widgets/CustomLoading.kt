/*
 * An indeterminate spinner that styles itself on creation. It gives itself centered, square
 * LinearLayout params sized by the loading_size_m dimension and tints its drawable gray with
 * SRC_IN.
 */
package com.torberex.app.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.torberex.app.R
import com.torberex.app.util.ColorResolver

class CustomLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
    defStyleRes: Int = 0
): ProgressBar(context, attrs, defStyleAttr, defStyleRes) {

    init {
        val size = resources.getDimension(R.dimen.loading_size_m).toInt()
        val layout = LinearLayout.LayoutParams(size, size)
        layout.gravity = Gravity.CENTER
        // These params apply when a parent adds the view without supplying its own params.
        this.layoutParams = layout
        indeterminateDrawable?.setColorFilter(
            ColorResolver.getColor(context, R.color.gray_40),
            PorterDuff.Mode.SRC_IN
        )
    }
}
