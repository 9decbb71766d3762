/*
 * Enables the recommend submit button only while the recommend field holds text, replacing the
 * disabled state set in CouponFragment.
 */
package com.torberex.app.legacy.ui.drawer

import android.text.Editable
import android.text.TextWatcher
import com.torberex.app.m.FragmentCouponBinding

internal class RecommendCodeTextWatcher(private val binding: FragmentCouponBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A field of only spaces still enables the button; SubmitRecommendClickListener trims it
        // and then returns early.
        binding.btnSubmitRecommend.isEnabled = s.isNullOrEmpty().not()
    }
}
