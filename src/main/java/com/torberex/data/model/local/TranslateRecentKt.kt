/*
 * Maps a stored TranslateRecent to its domain entity by position: key, from and to language ids,
 * both texts, then the bookmark flag. The id and createTime are not passed on.
 */
@file:JvmName("TranslateRecentKt")

package com.torberex.data.model.local

import com.torberex.domain.model.translate.TranslateRecentEntity

fun TranslateRecent.toDomain() = TranslateRecentEntity(
    key,
    fromLangId,
    toLangId,
    content,
    translateContent,
    isBookmark
)
