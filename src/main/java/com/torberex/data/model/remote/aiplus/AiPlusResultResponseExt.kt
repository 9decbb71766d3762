/*
 * Converts the decoded result into its domain entity, replacing each null with an empty string.
 */
@file:JvmName("AiPlusResultResponseKt")

package com.torberex.data.model.remote.aiplus

import com.torberex.domain.model.aiplus.AiPlusResultEntity

/**
 * result repeats the translation, so a null content gives empty text in both fields.
 */
fun AiPlusResultResponse.toDomain() = AiPlusResultEntity(
    translation = translation.orEmpty(),
    originRomanize = originRomanize.orEmpty(),
    trRomanize = trRomanize.orEmpty(),
    reqId = reqId.orEmpty(),
    result = translation.orEmpty()
)
