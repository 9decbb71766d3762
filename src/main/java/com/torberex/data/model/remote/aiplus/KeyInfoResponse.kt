/*
 * Decoded reply holding a list of type strings read from the JSON key enum.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KeyInfoResponse(
    @SerialName("enum")
    val typeList: List<String>
) : DataModel
