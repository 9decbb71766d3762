/*
 * Converts the decoded availability reply into its domain entity, copying the single allowed flag
 * unchanged.
 */
@file:JvmName("AiplusRequestAvailableResponseKt")

package com.torberex.data.model.remote.aiplus

import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity

fun AiplusRequestAvailableResponse.toDomain() = AiplusRequestAvailableEntity(
    isRequestAllowed = isRequestAllowed
)
