/*
 * Turns history responses into domain models, passing string codes through the domain lookups and
 * keeping an objection only when it is complete.
 */
@file:JvmName("ArcadeHistoryResponseKt")

package com.torberex.app.data.remote.model.arcade

import domain.ArcadeHistory
import domain.ArcadePoints
import domain.CardType
import domain.Objection
import domain.ProgressStatus
import domain.QcResult
import domain.QcType

/**
 * points and qcAdditionalPoints merge into one ArcadePoints; a null qcType or qcResult stays null
 * and is not looked up.
 */
fun ArcadeHistoryResponse.toArcadeHistory(): ArcadeHistory {
    return ArcadeHistory(
        id = id,
        cardType = CardType.getCardType(cardType),
        progressStatus = ProgressStatus.fromValue(progressStatus),
        points = ArcadePoints(points, qcAdditionalPoints),
        content = content.toContent(),
        qcType = qcType?.let { QcType.fromValue(qcType) },
        qcResult = qcResult?.let { QcResult.fromValue(qcResult) },
        objection = objection?.toObjection()
    )
}

/**
 * Gives null unless both id and denyReason were seen non-null; denyReason becomes rejectedReason.
 */
fun ObjectionResponse.toObjection(): Objection? {
    return takeIf { id != null && denyReason != null }?.let {
        Objection(
            id = id!!,
            rejectedReason = denyReason!!
        )
    }
}
