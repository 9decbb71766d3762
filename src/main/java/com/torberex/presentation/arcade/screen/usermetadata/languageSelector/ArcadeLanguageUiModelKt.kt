/*
 * Converts a selector row back to a LanguageInfoEntity, keeping only id and name and passing empty
 * strings for the other three fields.
 */
@file:JvmName("ArcadeLanguageUiModelKt")

package com.torberex.presentation.arcade.screen.usermetadata.languageSelector

import com.torberex.domain.model.language.LanguageInfoEntity

fun ArcadeLanguageUiModel.toLanguageInfo(): LanguageInfoEntity {
    return LanguageInfoEntity(
        id,
        name,
        "",
        "",
        ""
    )
}
