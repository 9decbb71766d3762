/*
 * Decodes one AI Plus result; each field defaults to null so absent keys still decode, while
 * SerialName maps snake_case JSON keys to these properties.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiPlusResultResponse(
    @SerialName("content")
    val translation: String? = null,
    @SerialName("origin_romanized")
    val originRomanize: String? = null,
    @SerialName("content_romanized")
    val trRomanize: String? = null,
    @SerialName("request_id")
    val reqId: String? = null
) : DataModel
