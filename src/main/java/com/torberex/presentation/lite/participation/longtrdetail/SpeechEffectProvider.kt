/*
 * Builds a speech effect on each call from the translated result's content and the language's
 * code.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class SpeechEffectProvider(
    private val item: UserTranslateResultUiModel,
    private val language: LanguageInfoEntity
) : () -> PartLongTranslationDetailEffect {
    override fun invoke(): PartLongTranslationDetailEffect {
        // Both values are read when the provider is invoked, not when it is constructed; content
        // is the first argument, the language code the second.
        return PartLongTranslationDetailEffect.SpeechEffect(
            item.content,
            language.code
        )
    }
}
