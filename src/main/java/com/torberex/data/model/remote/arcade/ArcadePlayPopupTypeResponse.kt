/*
 * Decodes only the popup type string; with no default, a payload lacking type fails
 * deserialization.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadePlayPopupTypeResponse(
    @SerialName("type") val type: String,
) : DataModel
