/*
 * Extension functions copy remote response fields into domain entities, one per response type.
 */
@file:JvmName("AiPlusInfoResponseKt")

package com.torberex.data.model.remote.aiplus

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.aiplus.AiPlusOriginInfoEntity
import com.torberex.domain.model.aiplus.KeyInfoEntity

fun AiPlusInfoResponse.toDomain(): AiPlusInfoEntity = AiPlusInfoEntity(
    aiPlusOriginInfo.maxLength,
    keyInfo.typeList
)

fun AiPlusOriginInfoResponse.toDomain(): AiPlusOriginInfoEntity = AiPlusOriginInfoEntity(
    maxLength = maxLength
)

fun KeyInfoResponse.toDomain(): KeyInfoEntity = KeyInfoEntity(
    typeList = typeList
)
