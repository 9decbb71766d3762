/*
 * Decodes a reply holding only a "translation" object; decoding fails if that key is absent, since
 * the property has no default.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeLanguageInfoResponse(
    @SerialName("translation") val translation: MeTranslationResponse
) : DataModel
