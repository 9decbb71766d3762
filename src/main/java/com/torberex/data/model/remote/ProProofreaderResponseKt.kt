/*
 * Maps a decoded response to a domain entity: ProEntity only when all seven fields are present.
 */
@file:JvmName("ProProofreaderResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.model.user.ProProofreaderEntity

fun ProProofreaderResponse.toDomain(): ProProofreaderEntity {
    return if (
        id != null && valid != null && workType != null && workUnit != null &&
        skill != null && following != null && pledge != null
    ) {
        ProProofreaderEntity.ProEntity(
            id, valid, workType, workUnit, skill, following, pledge
        )
    } else {
        // Even one null field, such as pledge, discards the others.
        ProProofreaderEntity.NormalEntity
    }
}
