/*
 * Maps a decoded reject reason to its domain entity.
 */
@file:JvmName("RejectReasonResponseKt")

package com.torberex.data.model.remote.archive

import com.torberex.domain.model.request.RejectReasonEntity

/**
 * A null key or memo becomes an empty string.
 */
fun RejectReasonResponse.toDomain(): RejectReasonEntity = RejectReasonEntity(
    id = proRejId,
    key = rejectReasonKey.orEmpty(),
    description = reject_description,
    memo = rejectReasonMemo.orEmpty()
)
