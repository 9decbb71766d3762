/*
 * Adapts onSelectSimilarTranslation into a function over SimilarTranslationUiModel, so each
 * selected item is passed unchanged to the handler through forwardSelectSimilarTranslation.
 */
package com.torberex.app.ui.translate

import com.torberex.app.ui.translate.model.SimilarTranslationUiModel
import com.torberex.app.ui.translate.viewmodel.SimilarTranslationViewModel

/**
 * The receiver is the nested SimilarTranslationHandler of SimilarTranslationViewModel, not a
 * TranslateInput like most adapters in this package.
 */
internal class SimilarTranslationSelectFunction(
    private val receiver: SimilarTranslationViewModel.SimilarTranslationHandler
): Function1<SimilarTranslationUiModel, Unit> {
    override fun invoke(p1: SimilarTranslationUiModel) {
        forwardSelectSimilarTranslation(p1)
    }
    public fun forwardSelectSimilarTranslation(p0: SimilarTranslationUiModel) =
        receiver.onSelectSimilarTranslation(p0)
}
