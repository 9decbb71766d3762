package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

/**
 * One recognized text; a missing transcript is empty and a missing confidence is 0.
 */
@Serializable
data class GoogleSTTAlternativeResponse(
    val transcript: String = "",
    val confidence: Double = 0.0,
) : DataModel
