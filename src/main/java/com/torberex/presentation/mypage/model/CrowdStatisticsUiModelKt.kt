/*
 * Maps translate and proofread stats entities into one crowd statistics row model, turning earned
 * points into Int and recommend counts into text.
 */
package com.torberex.presentation.mypage.model

import com.torberex.domain.model.user.ProofreadStatsEntity
import com.torberex.domain.model.user.TranslateStatsEntity

fun TranslateStatsEntity.toUiModel(): CrowdStatisticsUiModel {
    return CrowdStatisticsUiModel(
        id = id,
        fromLanguageOrigin = fromLanguageOrigin,
        toLanguageOrigin = toLanguageOrigin,
        earnPoint = earnPoint.toInt(),
        recommendCount = recommendedCount.toString()
    )
}

/**
 * Proofread stats carry one language, so target language and recommend count stay empty.
 */
fun ProofreadStatsEntity.toUiModel(): CrowdStatisticsUiModel {
    return CrowdStatisticsUiModel(
        id = id,
        fromLanguageOrigin = languageOrigin,
        earnPoint = earnPoint.toInt()
    )
}
