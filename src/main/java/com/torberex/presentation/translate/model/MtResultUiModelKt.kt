/*
 * Copies the entity's type, content, romanization and both colors into the UI model unchanged.
 */
package com.torberex.presentation.translate.model

import com.torberex.domain.model.lite.MtResultEntity

fun MtResultEntity.toMtResultUiModel(): MtResultUiModel {
    // Every mapped result starts collapsed and not playing speech.
    return MtResultUiModel(
        mtType = mtType,
        mtContent = mtContent,
        mtContentRomanize = mtContentRomanize,
        mtColorLight = mtColorLight,
        mtColorDark = mtColorDark,
        isExpanded = false,
        isTtsPlaying = false
    )
}
