@file:JvmName("RequirementsResponseKt")

package com.torberex.data.repository.event.model

import com.torberex.domain.model.event.RecordBasisEntity
import com.torberex.domain.model.event.RequirementEntity
import com.torberex.domain.model.translate.RecordMetaEntity

/**
 * The assign bounds are passed through as received, with no check that min does not exceed max.
 */
internal fun RequirementsResponse.toDomain() = RequirementEntity(
    recordMetaEntity = recordMeta.toDomain(),
    recordBasisEntity = recordBasis.toDomain(),
    minAssign = minAssign,
    maxAssign = maxAssign
)

/**
 * Builds the RecordMetaEntity from the translate domain package, not from the event package.
 */
internal fun RecordMetaResponse.toDomain() = RecordMetaEntity(
    channel = channel,
    samplingRate = samplingRate,
    bitDepth = bitDepth
)

internal fun RecordBasisResponse.toDomain() = RecordBasisEntity(
    silenceTimeMs = silenceTimeMs,
    minPeak = minPeak,
    maxPeak = maxPeak,
    limitMs = limitMs
)
