/*
 * Callback that receives the detail screen's binding and shows the keyboard on its lite input
 * field. It keeps no state of its own.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.ext.showKeyboard

import com.torberex.presentation.lite.databinding.FragmentPartTranslationDetailBinding as PartTranslationDetailBinding

object LiteInputInit : Function1<PartTranslationDetailBinding, Unit> {
    override fun invoke(binding: PartTranslationDetailBinding) {
        binding.layoutLiteInput.etInput.showKeyboard()
    }
}
