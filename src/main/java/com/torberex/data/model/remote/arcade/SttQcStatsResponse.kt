package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.torberex.data.ext.fromYn
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.arcade.LevelUpPopupInfoEntity
import com.torberex.domain.model.arcade.SttQcStatsEntity
import java.util.Date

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

/**
 * Absent nextNeuronLevel or requiredExp become -1 instead of null, so the entity gets non-null
 * ints. A missing levelUpPopupInfo stays null.
 */
internal fun SttQcStatsResponse.toDomain(): SttQcStatsEntity {
    return SttQcStatsEntity(
        sleepLottieUrl = sleepLottieUrl,
        awakeLottieUrl = awakeLottieUrl,
        mainLottieUrl = mainLottieUrl,
        mainLevel = mainLevel,
        neuronLevel = neuronLevel,
        nextNeuronLevel = nextNeuronLevel ?: -1,
        requiredExp = requiredExp ?: -1,
        expProgress = expProgress,
        topPercent = topPercent,
        isMaxLevel = isMaxLevel.fromYn(),
        restrictedDate = restrictedDate?.let {
            // A missing restrictedDate falls back to the current time, so restrictedUntil is never
            // null. Read it together with isRestricted.
            ResponseDateUtils.toTimestamp(it)
        } ?: Timestamp(Date().time),
        isRestricted = isRestricted.fromYn(),
        isTutorialPass = isTutorialPass.fromYn(),
        levelUpPopupInfo = levelUpPopupInfo?.toDomain()
    )
}

internal fun LevelUpPopupInfoResponse.toDomain(): LevelUpPopupInfoEntity {
    return LevelUpPopupInfoEntity(
        type = type,
        lottieUrl = lottieUrl,
        prevNeuronLevel = prevNeuronLevel,
        currentNeuronLevel = currentNeuronLevel
    )
}
