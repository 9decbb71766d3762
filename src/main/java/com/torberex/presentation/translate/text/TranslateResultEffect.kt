/*
 * Maps a translation model to the translation-result navigation effect. It copies the language
 * ids, content and translation field for field, the same way SimilarResultEffect does.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.model.TranslationUiModel

internal class TranslateResultEffect(
    private val model: TranslationUiModel
) : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect {
        return TextTranslateEffect.NavigateToTranslationResult(
            fromLangId = model.fromLangId,
            toLangId = model.toLangId,
            content = model.content,
            translation = model.translation
        )
    }
}
