/*
 * A decoded transcription payload that pairs a text with its numeric id.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key rat_id fills id.
 */
@Serializable
data class AudioTranscriptionResponse(
    @SerialName("rat_id")
    val id: Int,
    val transcription: String
): DataModel
