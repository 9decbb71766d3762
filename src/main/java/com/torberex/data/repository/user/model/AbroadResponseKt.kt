/*
 * Maps an AbroadResponse to an AbroadEntity, keeping id and country and turning both date strings
 * into timestamps.
 */
@file:JvmName("AbroadResponseKt")

package com.torberex.data.repository.user.model

import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.user.AbroadEntity

/**
 * Both dates are parsed as yyyy-MM-dd, for example 2020-03-15.
 */
fun AbroadResponse.toDomain() = AbroadEntity(
    id,
    country,
    ResponseDateUtils.toTimestamp(from, "yyyy-MM-dd"),
    ResponseDateUtils.toTimestamp(to, "yyyy-MM-dd"),
)
