/*
 * Holds arcade mission stats decoded from JSON with kotlinx.serialization, where each SerialName
 * maps a snake_case key onto a property whose name can differ, such as sub_level onto neuronLevel.
 * Yes/no flags arrive as strings rather than booleans.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing, decoding uses the default: -1 for the two level numbers, empty strings
 * for the restriction, intro and tutorial flags, "N" for needs_additional_info and null for popup.
 * Any other missing key makes decoding fail.
 */
@Serializable
data class ArcadeMissionStatsResponse(
    @SerialName("sleep_lottie_url")
    val sleepLottieUrl: String,
    @SerialName("awake_lottie_url")
    val awakeLottieUrl: String,
    @SerialName("lottie_url")
    val mainLottieUrl: String,
    @SerialName("main_level_text")
    val mainLevel: String,
    @SerialName("sub_level")
    val neuronLevel: Int,
    @SerialName("next_sub_level")
    val nextNeuronLevel: Int = -1,
    /**
     * Experience required to reach the next level
     */
    @SerialName("required_exp")
    val requiredExp: Int = -1,
    /**
     * Experience progress toward the next level
     */
    @SerialName("exp_progress")
    val expProgress: Float,
    @SerialName("top_percent_text")
    val topPercent: String,
    @SerialName("is_max_level")
    val isMaxLevel: String,
    @SerialName("restricted_date")
    val restrictedDate: String = "",
    @SerialName("is_restricted")
    val isRestricted: String = "",
    @SerialName("is_intro_passed")
    val isIntroPassed: String = "",
    @SerialName("is_tutorial_pass")
    val isTutorialPass: String = "",
    @SerialName("needs_additional_info")
    val isUserBasicInfoNeeded: String? = "N",
    @SerialName("popup")
    val arcadeParticipatePopupInfo: ArcadeParticipatePopupInfoResponse? = null,
) : DataModel
