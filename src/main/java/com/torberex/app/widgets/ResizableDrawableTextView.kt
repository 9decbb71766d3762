/*
 * Shows a TextView whose compound drawables can be drawn at a fixed size set in XML instead of
 * their intrinsic size. The init block reads the width and height from the styled attributes, then
 * re-applies the drawables the superclass already holds so the size takes effect. Both overloads
 * of setCompoundDrawablesWithIntrinsicBounds lead into the Drawable version, which applies the
 * fixed bounds only when both sizes are known.
 */
package com.torberex.app.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.n_2
import com.torberex.app.R

class ResizableDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * -1 marks a size that was not read; sizing applies only when neither field is -1.
     */
    private var width = -1
    private var height = -1

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ResizableDrawableTextView)
        // Width comes from styleable index 1 and height from index 0 of the obtained array.
        width = n_2.b(arr, 1)
        height = n_2.b(arr, 0)
        // Drawables from XML were attached during the superclass constructor, before these fields
        // were set, so they are passed through the override again to pick up the size.
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )

        // Recycled last, after every read from arr.
        arr.recycle()
    }


    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // With width 24 and height 24, each drawable gets bounds (0,0,24,24) whatever its
        // intrinsic size, and the bounds-respecting setter keeps them.
        if (width != -1 && height != -1) {
            left?.setBounds(0, 0, width, height)
            top?.setBounds(0, 0, width, height)
            right?.setBounds(0, 0, width, height)
            bottom?.setBounds(0, 0, width, height)
            super.setCompoundDrawables(left, top, right, bottom)
        } else {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }
    }


    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // A resource id of 0 becomes a null drawable, and routing through the Drawable overload
        // applies the same sizing rule.
        setCompoundDrawablesWithIntrinsicBounds(
            if (left != 0) ContextCompat.getDrawable(context, left) else null,
            if (top != 0) ContextCompat.getDrawable(context, top) else null,
            if (right != 0) ContextCompat.getDrawable(context, right) else null,
            if (bottom != 0) ContextCompat.getDrawable(context, bottom) else null
        )
    }

    companion object
}
