/*
 * Bundles popup, audio settings, card info and invalid-record reason, all nullable and defaulting
 * to null.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class SpeakingCard(
    val popup: SpeakingCardPopup? = null,
    val audioConfig: SpeakingAudioConfig? = null,
    val cardInfo: SpeakingCardInfo? = null,
    val recordInvalidReason: SpeakingRecordInvalid? = null
)
