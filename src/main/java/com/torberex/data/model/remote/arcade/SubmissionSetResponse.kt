/*
 * Holds the remote source, target and final submissions; each defaults to null, so a payload
 * missing any key still deserializes.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmissionSetResponse(
    val source: SubmissionResponse? = null,
    val target: SubmissionResponse? = null,
    @SerialName("final")
    val final: SubmissionResponse? = null
) : DataModel
