/*
 * Maps a language entity's numeric level onto the matching tag UI model variant, always carrying
 * its origin along.
 */
@file:JvmName("UsingLanguageTagUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.language.UsingLanguageEntity

fun UsingLanguageEntity.toUiModel(): UsingLanguageTagUiModel {
    // Only levels 2, 3 and 4 also pass the verification flag; any unlisted level, such as 0 or 5,
    // yields Undefined.
    return when (level) {
        -1 -> UsingLanguageTagUiModel.Native(origin)
        1 -> UsingLanguageTagUiModel.Low(origin)
        2 -> UsingLanguageTagUiModel.Mid(origin, isVerified)
        3 -> UsingLanguageTagUiModel.High(origin, isVerified)
        4 -> UsingLanguageTagUiModel.Fluent(origin, isVerified)
        -2 -> UsingLanguageTagUiModel.Deleted(origin)
        else -> UsingLanguageTagUiModel.Undefined
    }
}
