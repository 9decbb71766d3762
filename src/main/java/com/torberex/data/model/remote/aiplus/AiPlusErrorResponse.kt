/*
 * Holds an error body decoded by kotlinx.serialization, with the JSON keys code and message both
 * required.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiPlusErrorResponse(
    @SerialName("code") val errorCode: Int,
    @SerialName("message") val errorMessage: String,
) : DataModel
