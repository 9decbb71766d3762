/*
 * Builds a speech effect that reads a user translation's content aloud in a chosen language.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class PlayTtsEffect(
    private val item: UserTranslateResultUiModel,
    private val language: LanguageInfoEntity,
) : () -> ReqTranslationDetailEffect {
    /**
     * Text comes from item.content and code from language.code, both read when invoked rather than
     * at construction.
     */
    override fun invoke(): ReqTranslationDetailEffect =
        ReqTranslationDetailEffect.SpeechEffect(
            text = item.content,
            code = language.code,
        )
}
