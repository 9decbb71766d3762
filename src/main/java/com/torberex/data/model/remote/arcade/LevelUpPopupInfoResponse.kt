/*
 * Decodes the level-up popup payload, including the sub-level before and after the level-up.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin property names differ from the JSON keys, so renaming a property is harmless as long
 * as its SerialName value still matches the server.
 */
@Serializable
data class LevelUpPopupInfoResponse(
    @SerialName("type") val type: String,
    @SerialName("lottie_url") val lottieUrl: String,
    @SerialName("prev_sub_level") val prevNeuronLevel: Int,
    @SerialName("current_sub_level") val currentNeuronLevel: Int
) : DataModel
