/*
 * Decodes the event requirements payload: recording metadata and basis objects plus the min_assign
 * and max_assign integers.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-nullable and has no default, so decoding fails if any of the four keys is
 * missing.
 */
@Serializable
data class RequirementsResponse(
    @SerialName("record_meta") val recordMeta: RecordMetaResponse,
    @SerialName("record_basis") val recordBasis: RecordBasisResponse,
    @SerialName("min_assign") val minAssign: Int,
    @SerialName("max_assign") val maxAssign: Int,
) : DataModel
