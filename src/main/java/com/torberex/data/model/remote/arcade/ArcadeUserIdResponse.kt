/*
 * Decodes a user id reply whose two fields both default to null when their keys are absent.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeUserIdResponse(
    val id: Long? = null,
    @SerialName("needs_info_count") val needInfoCount: Int? = null,
) : DataModel
