/*
 * Holds a decoded server reply stating whether a new request is currently allowed.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiplusRequestAvailableResponse(
    @SerialName("can_request")
    val isRequestAllowed: Boolean
) : DataModel
