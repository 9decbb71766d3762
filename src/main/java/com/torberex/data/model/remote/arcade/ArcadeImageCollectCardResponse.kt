/*
 * Holds one arcade image-collect card decoded from a remote response, with kotlinx.serialization
 * mapping each snake_case JSON key onto a Kotlin property.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first five keys are required, so decoding fails if any is missing, while history, lang_text
 * and should_show_guide become null when absent; imageUrl is read from icon_image_url.
 */
@Serializable
data class ArcadeImageCollectCardResponse(
    @SerialName("event_id") val eventId: Int,
    @SerialName("category_lang_set_key") val categoryLangSetKey: String,
    @SerialName("max_point") val maxPoint: Int,
    @SerialName("icon_image_url") val imageUrl: String,
    @SerialName("status") val status: String,
    @SerialName("history") val history: ArcadeImageCollectCardHistoryResponse? = null,
    @SerialName("lang_text") val langText: String? = null,
    @SerialName("should_show_guide") val shouldShowGuide: String? = null,
) : DataModel
