/*
 * Maps a decoded bookmark response onto the domain entity used outside the data layer.
 */
@file:JvmName("TranslateBookmarkResponseKt")

package com.torberex.data.model.remote.translate

import com.torberex.domain.model.translate.TranslateBookmarkEntity

fun TranslateBookmarkResponse.toDomain(): TranslateBookmarkEntity {
    // Arguments are positional, so their order must match the entity constructor; the last one is
    // always true.
    return TranslateBookmarkEntity(
        hashKey,
        fromLanguageId,
        toLanguageId,
        content,
        translation,
        true
    )
}
