/*
 * Builds a speech effect that reads one result item's translated text aloud.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.presentation.translate.model.MtResultUiModel

class PlayTrTtsPlayEffect(
    private val item: MtResultUiModel,
    private val loadedState: OtherMtState.Loaded,
) : () -> OtherMtEffect {
    /**
     * The text comes from the item, while the language code comes from the captured state's target
     * language.
     */
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.PlayTts(
            item.mtContent,
            loadedState.toLanguage.code
        )
}
