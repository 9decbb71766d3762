/*
 * Groups a card's popup, audio config, card info and invalid-record reason; every part is
 * nullable, so callers must null-check each one.
 */
package com.torberex.domain.model.arcade

data class SpeakingCardEntity(
    val popup: SpeakingCardPopupEntity?,
    val audioConfig: SpeakingAudioConfigEntity?,
    val cardInfo: SpeakingCardInfoEntity?,
    val recordInvalidReason: SpeakingRecordInvalidEntity?
)
