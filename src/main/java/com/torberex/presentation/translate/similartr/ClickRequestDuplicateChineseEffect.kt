/*
 * Function object that returns the effect for showing the duplicate Chinese language notice
 * whenever invoked.
 */
package com.torberex.presentation.translate.similartr

internal object ClickRequestDuplicateChineseEffect : () -> SimilarTrEffect {
    override fun invoke(): SimilarTrEffect {
        return SimilarTrEffect.ShowDuplicateChineseLanguage
    }
}
