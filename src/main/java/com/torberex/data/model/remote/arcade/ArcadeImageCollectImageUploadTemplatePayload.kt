/*
 * Serializable payload with an event id, a maximum count sent as "url_count", and an optional
 * single extension or list of extensions.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * EncodeDefault is experimental API; with Mode.NEVER, an extension field left null is omitted from
 * the output even when the Json instance encodes defaults.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ArcadeImageCollectImageUploadTemplatePayload(
    @SerialName("event_id") val eventId: Int,
    @SerialName("url_count") val maxCount: Int,
    @EncodeDefault(EncodeDefault.Mode.NEVER) @SerialName("extension") val fileExtension: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) @SerialName("extensions") val fileExtensions: List<String>? = null,
) : DataModel
