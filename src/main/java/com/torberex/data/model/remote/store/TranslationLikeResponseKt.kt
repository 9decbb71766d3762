/*
 * Maps like responses to domain entities: only a history of exactly "like" counts as liked, and
 * null gives false.
 */
@file:JvmName("TranslationLikeResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.CutTranslationLikeResultEntity

fun TranslationLikeResponse.toDomain() =
    CutTranslationLikeResultEntity(likes, likeHistory.equals("like"))
