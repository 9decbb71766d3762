/*
 * Decodes a reply whose id and deny_reason fields are both optional, becoming null when absent
 * from the JSON.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObjectionResponse(
    val id: Long? = null,
    @SerialName("deny_reason")
    val denyReason: String? = null
) : DataModel
