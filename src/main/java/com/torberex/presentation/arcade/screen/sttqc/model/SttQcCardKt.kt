/*
 * Converts domain card entities into UI models. Nested purposes and reports each go through their
 * own mapper, and the answer-type string becomes a TutorialType. The JvmName gives these top-level
 * functions a fixed Java class name.
 */
@file:JvmName("SttQcCardKt")

package com.torberex.presentation.arcade.screen.sttqc.model

import com.torberex.domain.model.arcade.PurposeEntity
import com.torberex.domain.model.arcade.ReportInfoEntity
import com.torberex.domain.model.arcade.SttQcCardEntity

/**
 * Copies fields one-for-one; only answerType and the two lists are converted, and both lists keep
 * their order.
 */
fun SttQcCardEntity.toUiModel(): SttQcCard {
    return SttQcCard(
        cardId = cardId,
        profileUrl = profileUrl,
        voiceFileUrl = voiceFileUrl,
        texts = texts,
        isTextSpacing = isTextSpacing,
        answerType = answerType.toTutorialType(),
        purposes = purposes.map { it.toUiModel() },
        basePoint = basePoint,
        maxPoint = maxPoint,
        reportPoint = reportPoint,
        answers = answers,
        reports = reports.map { it.toUiModel() },
        isOriginArabic = isOriginArabic
    )
}

fun PurposeEntity.toUiModel(): SttQcPurpose {
    return SttQcPurpose(
        id = id,
        text = text,
        isAnswer = isAnswer
    )
}

fun ReportInfoEntity.toUiModel(): SttQcReportInfo {
    return SttQcReportInfo(
        id = id,
        mainReason = mainReason,
        subReason = subReason,
        isAnswer = isAnswer
    )
}

/**
 * Compares the string exactly, case included, against each constant's code in turn; any string
 * that matches none, for example an unknown code, yields NONE.
 */
fun String.toTutorialType(): TutorialType {
    return when (this) {
        TutorialType.PASS.code -> TutorialType.PASS
        TutorialType.EDIT.code -> TutorialType.EDIT
        TutorialType.REPORT.code -> TutorialType.REPORT
        else -> TutorialType.NONE
    }
}
