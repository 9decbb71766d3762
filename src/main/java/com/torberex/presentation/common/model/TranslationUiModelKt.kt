/*
 * Maps a domain translation to its UI model and back, positionally across all nine fields.
 */
@file:JvmName("TranslationUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.translate.Translation

/**
 * A null romanization becomes an empty string here, so a round trip returns "" instead of null.
 */
fun Translation.toUiModel() = TranslationUiModel(
    id,
    key,
    fromLangId,
    toLangId,
    content,
    translation,
    isBookmarked,
    contentRomanize.orEmpty(),
    trRomanize.orEmpty()
)

fun TranslationUiModel.toEntity() = Translation(
    id,
    key,
    fromLangId,
    toLangId,
    content,
    translation,
    isBookmarked,
    contentRomanize,
    trRomanize
)
