package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 뉴런 스킬 정보 응답 DTO
 */
@Serializable
data class SttQcStatsResponse(
    @SerialName("sleep_lottie_url") val sleepLottieUrl: String,
    @SerialName("awake_lottie_url") val awakeLottieUrl: String,
    @SerialName("lottie_url") val mainLottieUrl: String,
    @SerialName("main_level_text") val mainLevel: String,
    @SerialName("sub_level") val neuronLevel: Int,
    @SerialName("next_sub_level") val nextNeuronLevel: Int? = null,
    @SerialName("required_exp") val requiredExp: Int? = null,
    @SerialName("exp_progress") val expProgress: Float,
    @SerialName("top_percent_text") val topPercent: String,
    @SerialName("is_max_level") val isMaxLevel: String,
    @SerialName("restricted_date") val restrictedDate: String? = null,
    @SerialName("is_restricted") val isRestricted: String,
    @SerialName("is_tutorial_pass") val isTutorialPass: String,
    @SerialName("popup") val levelUpPopupInfo: LevelUpPopupInfoResponse? = null,
) : DataModel
