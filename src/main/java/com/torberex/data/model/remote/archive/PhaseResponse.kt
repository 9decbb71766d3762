/*
 * Carries four string fields decoded from snake_case keys; none has a default, so decoding fails
 * if any key is missing.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhaseResponse(
    @SerialName("estimate_req")
    val estimateReq: String,
    @SerialName("chat_open")
    val chatOpen: String,
    @SerialName("approval_refused")
    val approvalRefused: String,
    @SerialName("reference_file")
    val referenceFile: String
) : DataModel
