/*
 * Decodes the rerecord counts.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so the payload still decodes when either key is absent.
 */
@Serializable
data class RerecordInfoResponse(
    @SerialName("total_rerecord")
    val totalRerecord: Int? = null,
    @SerialName("rerecorded")
    val rerecorded: Int? = null,
) : DataModel
