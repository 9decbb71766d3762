/*
 * Converts the remote translator response into a domain entity, either the pro variant or Normal.
 */
@file:JvmName("ProTranslatorResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.model.user.ProTranslatorEntity

fun ProTranslatorResponse.toDomain(): ProTranslatorEntity {
    return if (id != null && pledge != null && type != null && removeAgreeDate != null) {
        ProTranslatorEntity.ProEntity(
            id = id,
            pledge = pledge,
            type = type,
            removeAgreeDate = removeAgreeDate
        )
    } else {
        // Any single null field, such as a missing pledge, lands here.
        ProTranslatorEntity.Normal
    }
}
