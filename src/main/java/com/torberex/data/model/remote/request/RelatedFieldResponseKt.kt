/*
 * Maps a related-field response to its domain entity: id passes through, name becomes key, and
 * order is not carried over.
 */
@file:JvmName("RelatedFieldResponseKt")

package com.torberex.data.model.remote.request

import com.torberex.domain.model.request.RelatedFieldEntity

fun RelatedFieldResponse.toDomain(): RelatedFieldEntity {
    return RelatedFieldEntity(
        id = id,
        key = name
    )
}
