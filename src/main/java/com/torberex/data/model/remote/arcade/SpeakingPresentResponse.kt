/*
 * JSON body holding one required popup object, decoded as SpeakingCardPopupResponse.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpeakingPresentResponse(
    @SerialName("popup") val popup: SpeakingCardPopupResponse
) : DataModel
