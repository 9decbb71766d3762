/*
 * Converts the decoded statistics response into domain entities. The top-level mapper converts
 * each list element by element through the two per-kind mappers, keeping order and size, and any
 * null average becomes 0.0.
 */
@file:JvmName("ProStatisticsResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.model.user.ProProofreadStatsEntity
import com.torberex.domain.model.user.ProStatisticsEntity
import com.torberex.domain.model.user.ProTranslateStatsEntity

fun ProStatisticsResponse.toDomain(): ProStatisticsEntity {
    return ProStatisticsEntity(
        proTranslateList = translateStats.map { it.toDomain() },
        proProofreadList = proofreadStats.map { it.toDomain() }
    )
}

/**
 * Ids, origins and doneCount copy across unchanged; a null priceAvg, for example, becomes 0.0.
 */
fun ProTranslateStatsResponse.toDomain(): ProTranslateStatsEntity {
    return ProTranslateStatsEntity(
        id = id,
        fromLanguageId = fromLanguageId,
        fromLanguageOrigin = fromLanguageOrigin,
        toLanguageId = toLanguageId,
        toLanguageOrigin = toLanguageOrigin,
        doneCount = doneCount,
        satisfactionAvg = satisfactionAvg ?: 0.0,
        deadlineAvg = deadlineAvg ?: 0.0,
        communicationAvg = communicationAvg ?: 0.0,
        priceAvg = priceAvg ?: 0.0,
        accuracyAvg = accuracyAvg ?: 0.0,
    )
}

/**
 * Mirrors the translation mapper but carries one language origin rather than a source and target
 * pair.
 */
fun ProProofreadStatsResponse.toDomain(): ProProofreadStatsEntity {
    return ProProofreadStatsEntity(
        id = id,
        languageOrigin = languageOrigin,
        doneCount = doneCount,
        satisfactionAvg = satisfactionAvg ?: 0.0,
        deadlineAvg = deadlineAvg ?: 0.0,
        communicationAvg = communicationAvg ?: 0.0,
        priceAvg = priceAvg ?: 0.0,
        accuracyAvg = accuracyAvg ?: 0.0,
    )
}
