/*
 * Maps a play entity and its popup info into UI models.
 */
@file:JvmName("SttQcPlayKt")

package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.arcade.PlayPopupInfoEntity
import com.torberex.domain.model.arcade.SttQcPlayEntity

/**
 * A null card or popup stays null; a card that is present goes through the card mapper in
 * SttQcCardKt.
 */
fun SttQcPlayEntity.toUiModel(): SttQcPlay {
    return SttQcPlay(
        sttQcCard = sttQcCard?.toUiModel(),
        playPopupInfo = playPopupInfo?.toUiModel()
    )
}

/**
 * Copies all three fields without change.
 */
fun PlayPopupInfoEntity.toUiModel(): PlayPopupInfo {
    return PlayPopupInfo(
        type = type,
        lottieUrl = lottieUrl,
        restrictedHour = restrictedHour
    )
}
