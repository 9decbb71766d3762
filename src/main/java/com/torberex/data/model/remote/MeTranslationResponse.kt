/*
 * Carries the "crowd" list of language entries within a translation reply; the key is required,
 * though the list may be empty.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeTranslationResponse(
    @SerialName("crowd") val crowd: List<UsingLanguageResponse>
) : DataModel
