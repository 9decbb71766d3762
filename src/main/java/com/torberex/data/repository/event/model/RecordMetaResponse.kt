/*
 * Deserialized JSON model of three required Int fields; channel has no SerialName because its
 * property name already matches its JSON key.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecordMetaResponse(
    val channel: Int,
    @SerialName("sampling_rate")
    val samplingRate: Int,
    @SerialName("bit_depth")
    val bitDepth: Int
) : DataModel
