/*
 * Holds a video reference decoded with kotlinx.serialization from the source_id key.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * source_id has a default, so decoding succeeds when that key is absent.
 */
@Serializable
data class VideoContentResponse(
    @SerialName("source_id")
    val sourceId: String = ""
) : DataModel
