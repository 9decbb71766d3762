/*
 * Copies bookmark fields one to one between the domain entity and the UI model, in both
 * directions.
 */
@file:JvmName("TranslateBookmarkUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.translate.TranslateBookmarkEntity

/**
 * Arguments are positional, and the two ids share Int and the two texts share String, so a
 * reordered constructor would compile yet swap values.
 */
fun TranslateBookmarkEntity.toUiModel() = TranslateBookmarkUiModel(
    key,
    fromLangId,
    toLangId,
    content,
    translation,
    isBookmarked
)

fun TranslateBookmarkUiModel.toEntity() = TranslateBookmarkEntity(
    key,
    fromLangId,
    toLangId,
    content,
    translation,
    isBookmarked
)
