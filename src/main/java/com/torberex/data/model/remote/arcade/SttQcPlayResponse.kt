/*
 * Holds a decoded play response with an optional card and an optional popup.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either JSON key may be absent.
 */
@Serializable
data class SttQcPlayResponse(
    @SerialName("stt_qc_card")
    val sttQcCard: SttQcCardResponse? = null,
    @SerialName("popup")
    val playPopupInfo: PlayPopupInfoResponse? = null
) : DataModel
