/*
 * Builds the edit-navigation effect from the captured Success state. Origins are the card texts,
 * and targets fall back to those same texts when no targets are set.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class NavigateToEditEffect(
    private val currentState: SttQcPlayState.Success,
) : () -> SttQcPlayEffect {
    override fun invoke(): SttQcPlayEffect {
        return SttQcPlayEffect.NavigateToSttQcEdit(
            origins = currentState.cardInfo.texts,
            targets = currentState.targets.ifEmpty { currentState.cardInfo.texts },
            voiceFileUrl = currentState.cardInfo.voiceFileUrl,
            isOriginArabic = currentState.cardInfo.isOriginArabic
        )
    }
}
