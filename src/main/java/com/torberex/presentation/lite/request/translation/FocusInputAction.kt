/*
 * Stateless callable that calls showKeyboard on the lite input's etInput field in the translation
 * detail binding it is given.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.lite.databinding.FragmentReqTranslationDetailBinding as ReqTranslationBinding

object FocusInputAction {
    operator fun invoke(binding: ReqTranslationBinding) {
        binding.layoutLiteInput.etInput.showKeyboard()
    }
}
