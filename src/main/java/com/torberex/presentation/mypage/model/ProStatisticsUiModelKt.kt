/*
 * Builds pro statistics rows from translate and proofread stats entities. Each average rating
 * becomes a text like "3.5/5.0" and a progress value scaled from the 0 to 5 range to 0 to 100;
 * both mappers share the same formula through the two constants below.
 */
package com.torberex.presentation.mypage.model

import com.torberex.domain.LanguageConst
import com.torberex.domain.model.user.ProProofreadStatsEntity
import com.torberex.domain.model.user.ProTranslateStatsEntity
import com.torberex.presentation.common.langset.LangSet

// Averages are on a 0..MAX_LOADING_VALUE scale; progress values are scaled to 0..HUNDRED.
const val HUNDRED = 100
/**
 * Being a Float, it makes the strings show "5.0" and forces float division; an average of 3.5
 * gives 100 * 3.5 / 5 = 70, and toInt truncates any fraction.
 */
const val MAX_LOADING_VALUE = 5f

fun ProTranslateStatsEntity.toUiModel(): ProStatisticsUiModel {
    return ProStatisticsUiModel(
        id = id,
        fromLanguageOrigin = when (fromLanguageId) {
            // Portuguese and Spanish use a label looked up in LangSet instead of the entity's
            // origin name; every other language id keeps that name.
            LanguageConst.Portuguese.id -> LangSet["pt_pt"]
            LanguageConst.Spanish.id -> LangSet["es_es"]
            else -> fromLanguageOrigin
        },
        toLanguageOrigin = when (toLanguageId) {
            LanguageConst.Portuguese.id -> LangSet["pt_pt"]
            LanguageConst.Spanish.id -> LangSet["es_es"]
            else -> toLanguageOrigin
        },
        participateCount = doneCount.toString(),
        participateAverage = "$satisfactionAvg/$MAX_LOADING_VALUE",
        accuracy = "$accuracyAvg/$MAX_LOADING_VALUE",
        accuracyProgress = (HUNDRED * accuracyAvg / MAX_LOADING_VALUE).toInt(),
        price = "$priceAvg/$MAX_LOADING_VALUE",
        priceProgress = (HUNDRED * priceAvg / MAX_LOADING_VALUE).toInt(),
        deadline = "$deadlineAvg/$MAX_LOADING_VALUE",
        deadlineProgress = (HUNDRED * deadlineAvg / MAX_LOADING_VALUE).toInt(),
        communication = "$communicationAvg/$MAX_LOADING_VALUE",
        communicationProgress = (HUNDRED * communicationAvg / MAX_LOADING_VALUE).toInt()
    )
}

/**
 * Proofread stats have one language, so the target stays empty and no LangSet label replaces the
 * origin name.
 */
fun ProProofreadStatsEntity.toUiModel(): ProStatisticsUiModel {
    return ProStatisticsUiModel(
        id = id,
        fromLanguageOrigin = languageOrigin,
        participateCount = doneCount.toString(),
        participateAverage = "$satisfactionAvg/$MAX_LOADING_VALUE",
        accuracy = "$accuracyAvg/$MAX_LOADING_VALUE",
        accuracyProgress = (HUNDRED * accuracyAvg / MAX_LOADING_VALUE).toInt(),
        price = "$priceAvg/$MAX_LOADING_VALUE",
        priceProgress = (HUNDRED * priceAvg / MAX_LOADING_VALUE).toInt(),
        deadline = "$deadlineAvg/$MAX_LOADING_VALUE",
        deadlineProgress = (HUNDRED * deadlineAvg / MAX_LOADING_VALUE).toInt(),
        communication = "$communicationAvg/$MAX_LOADING_VALUE",
        communicationProgress = (HUNDRED * communicationAvg / MAX_LOADING_VALUE).toInt()
    )
}
