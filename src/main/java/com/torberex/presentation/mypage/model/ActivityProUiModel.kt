/*
 * Turns translator and proofreader statistics entities into ActivityProUiModel values for display.
 * Each rating average appears twice: as text over the MAX_LOADING_VALUE scale, and as a
 * whole-number percentage of that scale, both made with the same formulas in the two mappers. The
 * translate mapper puts in localized names for two languages, and the proofread mapper has a
 * single language.
 */
package com.torberex.presentation.mypage.model

import com.torberex.domain.LanguageConst
import com.torberex.domain.model.user.ProProofreadStatsEntity
import com.torberex.domain.model.user.ProTranslateStatsEntity
import com.torberex.presentation.common.langset.LangSet

fun ProTranslateStatsEntity.toUiModel(): ActivityProUiModel {
    return ActivityProUiModel(
        id = id,
        fromLanguage = when (fromLanguageId) {
            // Portuguese and Spanish ids take their labels from LangSet, and any other id falls
            // back to the origin name carried by the entity.
            LanguageConst.Portuguese.id -> LangSet["pt_pt"]
            LanguageConst.Spanish.id -> LangSet["es_es"]
            else -> fromLanguageOrigin
        },
        toLanguage = when (toLanguageId) {
            LanguageConst.Portuguese.id -> LangSet["pt_pt"]
            LanguageConst.Spanish.id -> LangSet["es_es"]
            else -> toLanguageOrigin
        },
        doneCount = doneCount.toString(),
        satisfactionAvg = "${satisfactionAvg}/$MAX_LOADING_VALUE",
        accuracyAvgString = "${accuracyAvg}/$MAX_LOADING_VALUE",
        accuracyAvg = (accuracyAvg * HUNDRED / MAX_LOADING_VALUE).toInt(),
        priceAvgString = "${priceAvg}/$MAX_LOADING_VALUE",
        priceAvg = (priceAvg * HUNDRED / MAX_LOADING_VALUE).toInt(),
        deadlineAvgString = "${deadlineAvg}/$MAX_LOADING_VALUE",
        deadlineAvg = (deadlineAvg * HUNDRED / MAX_LOADING_VALUE).toInt(),
        communicationAvgString = "${communicationAvg}/$MAX_LOADING_VALUE",
        communicationAvg = (communicationAvg * HUNDRED / MAX_LOADING_VALUE).toInt()
    )
}

/**
 * The proofread stats carry one language, so only fromLanguage is passed and toLanguage is not set
 * here.
 */
fun ProProofreadStatsEntity.toUiModel(): ActivityProUiModel {
    return ActivityProUiModel(
        id = id,
        fromLanguage = languageOrigin,
        doneCount = doneCount.toString(),
        satisfactionAvg = "${satisfactionAvg}/$MAX_LOADING_VALUE",
        accuracyAvgString = "${accuracyAvg}/$MAX_LOADING_VALUE",
        accuracyAvg = (accuracyAvg * HUNDRED / MAX_LOADING_VALUE).toInt(),
        priceAvgString = "${priceAvg}/$MAX_LOADING_VALUE",
        priceAvg = (priceAvg * HUNDRED / MAX_LOADING_VALUE).toInt(),
        deadlineAvgString = "${deadlineAvg}/$MAX_LOADING_VALUE",
        deadlineAvg = (deadlineAvg * HUNDRED / MAX_LOADING_VALUE).toInt(),
        communicationAvgString = "${communicationAvg}/$MAX_LOADING_VALUE",
        communicationAvg = (communicationAvg * HUNDRED / MAX_LOADING_VALUE).toInt()
    )
}

const val HUNDRED = 100
/**
 * This is a Float, so the text suffix prints as "5.0" and the percentage division is done in
 * floating point before toInt.
 */
const val MAX_LOADING_VALUE = 5.0f
