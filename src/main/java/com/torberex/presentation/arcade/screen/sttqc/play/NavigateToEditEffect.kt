package com.torberex.presentation.arcade.screen.sttqc.play

internal class NavigateToEditEffect(
    private val currentState: SttQcPlayState.Success,
) : () -> SttQcPlayEffect {
    override fun invoke(): SttQcPlayEffect {
        // With no targets yet, the recorded texts fall back to the card's original texts.
        return SttQcPlayEffect.NavigateToSttQcEdit(
            originTexts = currentState.cardInfo.texts,
            recordedTexts = currentState.targets.ifEmpty { currentState.cardInfo.texts },
            originFileUrl = currentState.cardInfo.voiceFileUrl,
            isOriginArabic = currentState.cardInfo.isOriginArabic
        )
    }
}
