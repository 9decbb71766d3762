/*
 * Decodes a response that holds one integer, taken from the JSON field "cnt".
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArchivesSizeResponse(
    @SerialName("cnt") val count: Int
) : DataModel
