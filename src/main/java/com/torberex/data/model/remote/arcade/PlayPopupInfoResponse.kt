/*
 * Decodes popup data where type is required; a missing lottie_url becomes empty and a missing
 * restricted_hour becomes -1.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayPopupInfoResponse(
    val type: String,
    @SerialName("lottie_url")
    val lottieUrl: String? = "",
    @SerialName("restricted_hour")
    val restrictedHour: Int = -1
) : DataModel
