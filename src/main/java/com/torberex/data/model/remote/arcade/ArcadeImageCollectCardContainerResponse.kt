/*
 * Decodes the JSON array under the "list" key into a list of image collect card responses.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeImageCollectCardContainerResponse(
    @SerialName("list")
    val imageCollects: List<ArcadeImageCollectCardResponse>
) : DataModel
