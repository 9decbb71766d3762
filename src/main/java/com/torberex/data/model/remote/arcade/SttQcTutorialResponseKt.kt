/*
 * Maps tutorial card responses, with their purpose and report lists, into domain entities.
 */
@file:JvmName("SttQcTutorialResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.arcade.PurposeEntity
import com.torberex.domain.model.arcade.ReportInfoEntity
import com.torberex.domain.model.arcade.SttQcCardEntity

fun SttQcCardResponse.toDomain(): SttQcCardEntity {
    // Arguments are positional and must follow SttQcCardEntity's constructor order; the two Yn
    // fields go through fromYn, and the nested lists are mapped per element.
    return SttQcCardEntity(
        cardId,
        profileUrl,
        voiceFileUrl,
        texts,
        isTextSpacing.fromYn(),
        answerType,
        purposes.map { it.toDomain() },
        basePoint,
        maxPoint,
        reportPoint,
        answers,
        reports.map { it.toDomain() },
        isOriginArabic.fromYn(),
    )
}

/**
 * Copies id, text and isAnswer positionally without conversion.
 */
fun PurposeResponse.toDomain(): PurposeEntity {
    return PurposeEntity(
        id,
        text,
        isAnswer,
    )
}

fun ReportInfoResponse.toDomain(): ReportInfoEntity {
    return ReportInfoEntity(
        id, mainReason, subReason, isAnswer,
    )
}
