/*
 * Copies recent-translation fields one to one between the domain entity and the UI model, in both
 * directions.
 */
@file:JvmName("TranslateRecentUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.translate.TranslateRecentEntity

fun TranslateRecentEntity.toUiModel() = TranslateRecentUiModel(
    key,
    fromLangId,
    toLangId,
    content,
    translation,
    isBookmarked
)

/**
 * Argument order must match the entity constructor, since a swap of same-typed fields still
 * compiles.
 */
fun TranslateRecentUiModel.toEntity() = TranslateRecentEntity(
    key,
    fromLangId,
    toLangId,
    content,
    translation,
    isBookmarked
)
