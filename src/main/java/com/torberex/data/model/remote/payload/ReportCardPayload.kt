/*
 * Serializable request body whose only field, reason_id, is optional and defaults to null.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportCardPayload(
    @SerialName("reason_id")
    val reasonId: Long? = null
)
