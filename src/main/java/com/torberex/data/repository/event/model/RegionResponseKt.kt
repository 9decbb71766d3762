/*
 * Turns a RegionResponse into a RegionEntity, passing id, langId, code and region in that order.
 */
@file:JvmName("RegionResponseKt")

package com.torberex.data.repository.event.model

import com.torberex.domain.model.event.RegionEntity

fun RegionResponse.toDomain() =
    RegionEntity(
        id,
        langId,
        code,
        region
    )
