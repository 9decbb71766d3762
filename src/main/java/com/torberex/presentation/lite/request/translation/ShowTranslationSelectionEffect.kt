/*
 * Returns, on each invocation, the same ShowTranslationSelectionDialog effect it was constructed
 * with, unchanged.
 */
package com.torberex.presentation.lite.request.translation

internal class ShowTranslationSelectionEffect(
    private val effect: ReqTranslationDetailEffect.ShowTranslationSelectionDialog
) : () -> ReqTranslationDetailEffect {

    override fun invoke(): ReqTranslationDetailEffect = effect
}
