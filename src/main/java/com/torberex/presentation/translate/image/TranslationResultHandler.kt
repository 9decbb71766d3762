/*
 * Callback that takes a finished image translation result and applies it to the view model's state
 * through TranslationResultStateUpdate.
 */
package com.torberex.presentation.translate.image

import com.torberex.domain.model.translate.ImageTranslationResult

internal class TranslationResultHandler(
    private val viewModel: ImageTranslationViewModel
): (ImageTranslationResult) -> Unit {
    override fun invoke(result: ImageTranslationResult) {
        viewModel.setState(TranslationResultStateUpdate(result))
    }
}
