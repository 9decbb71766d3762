/*
 * An image view whose measured height is always half the width from the parent's measure spec,
 * whatever the drawable is; for example, 600 px wide gives 300 px tall.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PopupImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)

        // The width is the spec size in every measure mode, so an UNSPECIFIED spec with size 0
        // gives a 0 by 0 view.
        setMeasuredDimension(availableWidth, availableWidth / 2)
    }


}
