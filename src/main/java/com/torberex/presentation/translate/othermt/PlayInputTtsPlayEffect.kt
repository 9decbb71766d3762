/*
 * Builds a speech effect for the input content, using the language code of the captured source
 * language.
 */
package com.torberex.presentation.translate.othermt

class PlayInputTtsPlayEffect(
    private val loadedState: OtherMtState.Loaded,
) : () -> OtherMtEffect {
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.PlayTts(
            loadedState.data.content,
            loadedState.fromLanguage.language.code
        )
}
