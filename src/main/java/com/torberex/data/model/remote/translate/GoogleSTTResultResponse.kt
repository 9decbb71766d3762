package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

/**
 * One recognized part of the audio with its alternatives, best first; a missing list decodes as
 * empty.
 */
@Serializable
data class GoogleSTTResultResponse(
    val alternatives: List<GoogleSTTAlternativeResponse> = listOf(),
) : DataModel
