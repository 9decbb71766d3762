/*
 * Decodes the tutorial_pass_point, tutorial_pass_exp and lottie_url keys into renamed fields; none
 * has a default, so a missing key fails decoding.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TutorialEndInfoResponse(
    @SerialName("tutorial_pass_point")
    val bonusPoint: Int,
    @SerialName("tutorial_pass_exp")
    val bonusExp: Int,
    @SerialName("lottie_url")
    val lottieUrl: String
) : DataModel
