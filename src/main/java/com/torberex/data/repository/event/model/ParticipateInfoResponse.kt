/*
 * Decodes participation counts (total, passed and failed) from JSON.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, every key is required, and decoding fails if one is absent.
 */
@Serializable
data class ParticipateInfoResponse(
    @SerialName("total") val total: Int,
    @SerialName("passed") val passed: Int,
    @SerialName("failed") val failed: Int
) : DataModel
