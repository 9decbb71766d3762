/*
 * Maps a similar-translation model to the translation-result navigation effect, copying both
 * language ids, the content and the translation unchanged.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.model.TranslationUiModel

internal class SimilarResultEffect(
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
