/*
 * Wraps an image-and-title layout in a LinearLayout; the binding is inflated and attached during
 * construction, so setImageResource and setTitle can be called as soon as the view exists.
 */
package com.torberex.app.legacy.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import databinding.CigarButtonBinding
import extensions.inflater

class CigarButton @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: CigarButtonBinding = CigarButtonBinding.inflate(context.inflater, this, true)

    fun setImageResource(resourceId: Int) {
        binding.image.setImageResource(resourceId)
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }
}
