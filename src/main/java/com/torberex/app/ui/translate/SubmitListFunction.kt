/*
 * Function over a list of SimilarTranslationUiModel that hands the whole list, unchanged and in
 * order, to submitList on the held TranslateInput via forwardSubmitList.
 */
package com.torberex.app.ui.translate

import com.torberex.app.ui.translate.model.SimilarTranslationUiModel

internal class SubmitListFunction(private val receiver: TranslateInput):
    Function1<List<SimilarTranslationUiModel>, Unit> {
    override fun invoke(p1: List<SimilarTranslationUiModel>) {
        forwardSubmitList(p1)
    }
    public fun forwardSubmitList(p0: List<SimilarTranslationUiModel>) =
        receiver.submitList(p0)
}
