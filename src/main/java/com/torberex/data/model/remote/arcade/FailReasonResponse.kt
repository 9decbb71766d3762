/*
 * Decodes a fail reason's lang_set_key; a missing field becomes an empty string.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FailReasonResponse(
    @SerialName("lang_set_key") val langSetKey: String = ""
) : DataModel
