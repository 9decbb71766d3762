/*
 * Deserializes optional min and max chat length bounds; an absent key leaves that bound null.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class ChatLengthLimitResponse(
    val min: Int? = null,
    val max: Int? = null
) : DataModel
