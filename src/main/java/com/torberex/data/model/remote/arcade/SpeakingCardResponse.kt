/*
 * Holds the decoded speaking card payload; all four sections default to null, so missing keys
 * still decode.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys to these properties; popup keeps its own name.
 */
@Serializable
data class SpeakingCardResponse(
    val popup: SpeakingCardPopupResponse? = null,
    @SerialName("audio_config") val audioConfig: SpeakingAudioConfigResponse? = null,
    @SerialName("speaking_card") val cardInfo: SpeakingCardInfoResponse? = null,
    @SerialName("record_invalid_reason") val recordInvalidReason: SpeakingRecordInvalidResponse? = null
): DataModel
