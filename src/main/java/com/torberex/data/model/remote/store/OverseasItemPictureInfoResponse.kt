/*
 * Decodes a picture URL, width and height; each key is required, as none has a default.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class OverseasItemPictureInfoResponse(
    val url: String,
    val width: Int,
    val height: Int
): DataModel
