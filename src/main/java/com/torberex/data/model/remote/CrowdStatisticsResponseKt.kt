/*
 * Converts statistics response models into domain entities by passing fields positionally in
 * constructor order; the top-level mapper calls the per-item mappers for each list.
 */
@file:JvmName("CrowdStatisticsResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.model.user.CrowdStatisticsEntity
import com.torberex.domain.model.user.ProofreadStatsEntity
import com.torberex.domain.model.user.TranslateStatsEntity

/**
 * Keeps each list's order and size, so an empty list stays empty.
 */
fun CrowdStatisticsResponse.toDomain() = CrowdStatisticsEntity(
    translateStatResponses.map { it.toDomain() },
    proofreadStatResponses.map { it.toDomain() }
)

fun TranslateStatsResponse.toDomain() = TranslateStatsEntity(
    id,
    fromLanguageOrigin,
    toLanguageOrigin,
    earnPoint,
    recommendedCount
)

fun ProofreadStatsResponse.toDomain() = ProofreadStatsEntity(
    id,
    languageOrigin,
    earnPoint
)
