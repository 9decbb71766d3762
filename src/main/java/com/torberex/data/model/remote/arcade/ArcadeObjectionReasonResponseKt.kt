/*
 * Converts a decoded objection reason to its domain entity by copying id and langSetKey; orderNum
 * is not carried over.
 */
@file:JvmName("ArcadeObjectionReasonResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.ArcadeObjectionReasonEntity

fun ArcadeObjectionReasonResponse.toDomain(): ArcadeObjectionReasonEntity {
    return ArcadeObjectionReasonEntity(
        id = id,
        langSetKey = langSetKey,
    )
}
