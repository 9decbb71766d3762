/*
 * Produces an effect requesting text-to-speech playback of the item's content, passing the given
 * language's code alongside that text.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class PlayTtsEffect(
    private val item: UserTranslateResultUiModel,
    private val language: LanguageInfoEntity
): () -> PartTranslationDetailEffect {

    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.PlayTts(
            text = item.content,
            code = language.code
        )
    }
}
