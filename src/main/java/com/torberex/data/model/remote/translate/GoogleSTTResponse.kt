package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

/**
 * A speech recognition answer; a missing results list decodes as empty.
 */
@Serializable
data class GoogleSTTResponse(
    val results: List<GoogleSTTResultResponse> = listOf(),
) : DataModel
