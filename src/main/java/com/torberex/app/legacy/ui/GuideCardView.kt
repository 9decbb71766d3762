/*
 * A card that inflates its layout into itself and, in setup, sets the binding's item variable to
 * the given GuideCardItem before calling t() on the binding.
 */
package com.torberex.app.legacy.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import databinding.GuideCardViewBinding

class GuideCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = GuideCardViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setup(value: GuideCardItem) {
        binding.item = value
        binding.t()
    }
}
