/*
 * Converts a decoded detection response into the domain entity, passing id before code in
 * positional order.
 */
@file:JvmName("LanguageDetectionResponseKt")

package com.torberex.data.model.remote.util

import com.torberex.domain.model.translate.LanguageDetectionEntity

fun LanguageDetectionResponse.toDomain() = LanguageDetectionEntity(
    id,
    code,
    origin,
    name,
    confidence
)
