/*
 * Holds a serializable server reply with two required strings, read from the JSON keys reason_text
 * and suggest_text.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpeakingRecordInvalidResponse(
    @SerialName("reason_text")
    val reasonText: String,
    @SerialName("suggest_text")
    val suggestText: String
): DataModel
