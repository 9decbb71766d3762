/*
 * Maps the decoded video response onto its domain entity, carrying only the source id across.
 */
@file:JvmName("VideoContentResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.VideoContentEntity

fun VideoContentResponse.toDomain() = VideoContentEntity(
    sourceId
)
