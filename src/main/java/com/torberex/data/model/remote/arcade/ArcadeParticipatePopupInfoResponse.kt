/*
 * Holds the decoded server payload for the arcade participation popup; every field has a default,
 * so absent JSON keys still decode.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys prev_sub_level and current_sub_level fill the neuron-level properties, and either
 * one becomes -1 when absent.
 */
@Serializable
data class ArcadeParticipatePopupInfoResponse(
    @SerialName("type") val type: String = "",
    @SerialName("lottie_url") val lottieUrl: String = "",
    @SerialName("image_url") val imageUrl: String = "",
    @SerialName("background_color") val backgroundColor: String = "",
    @SerialName("prev_sub_level") val prevNeuronLevel: Int = -1,
    @SerialName("current_sub_level") val currentNeuronLevel: Int = -1
) : DataModel
