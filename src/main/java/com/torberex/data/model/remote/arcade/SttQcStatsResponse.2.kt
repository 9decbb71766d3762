package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.arcade.LevelUpPopupInfoEntity
import com.torberex.domain.model.arcade.SttQcStatsEntity
import java.util.Date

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
        restrictedUntil = restrictedDate?.let {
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
