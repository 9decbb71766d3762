/*
 * Maps a JSON object's "block_id" number to the id property, using a serializer generated by the
 * kotlinx serialization plugin.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LongTranslateBlockResponse(
    @SerialName("block_id") val id: Long
) : DataModel
