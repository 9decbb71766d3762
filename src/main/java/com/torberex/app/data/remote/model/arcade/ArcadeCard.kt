/*
 * Converts arcade card responses into domain models through chained extensions. toArcadePlay
 * converts the optional card, and toArcadeCard calls the point, content, permission and chat
 * converters; chat conversion goes on into length limits and QC reason sets. Absent optional
 * values get defaults, and Y/N flags become booleans.
 */
package com.torberex.app.data.remote.model.arcade

import domain.ArcadeCard
import domain.ArcadePlay
import domain.CardPermission
import domain.CardPoint
import domain.CardType
import domain.ChatContent
import domain.ChatLengthLimit
import domain.ChatQcReason
import domain.ChatQcReasonSet
import domain.QcType

/**
 * Status comes from resourceType, and a null value becomes an empty string; chatInfo is converted
 * only when it is present.
 */
fun ArcadeCardResponse.toArcadeCard(): ArcadeCard {
    return ArcadeCard(
        id = id,
        arcadeUserId = arcadeUserId,
        type = CardType.fromCode(cardType),
        status = resourceType ?: "",
        qcType = QcType.fromCode(qcType),
        points = points.toCardPoint(),
        pointRate = pointRate,
        content = content.toContent(),
        permission = permission.toCardPermission(),
        chatInfo = chatInfo?.toChatContent()
    )
}

fun ArcadeCardResponseWrapper.toArcadePlay(): ArcadePlay {
    return ArcadePlay(
        arcadePlayCard?.toArcadeCard(),
        arcadeUser.toArcadeUser(),
        langList,
        userStats.toArcadeUserStats()
    )
}

fun CardPointResponse.toCardPoint(): CardPoint {
    return CardPoint(
        tr = tr,
        dic = dic,
        chat = chat ?: 0,
        qcPassed = qcPassed,
        qcEditedPassed = qcEditedPassed,
        qcEditedFailed = qcEditedFailed
    )
}

/**
 * Each flag is true only for the text Y in either case, so "y" gives true, while N, empty or any
 * other text gives false.
 */
fun CardPermissionResponse.toCardPermission(): CardPermission {
    return CardPermission(
        translate = translate.equals("Y", true),
        skip = skip.equals("Y", true),
        report = report.equals("Y", true)
    )
}

fun ChatContentResponse.toChatContent(): ChatContent {
    return ChatContent(
        chatLength = chatLength.toChatLimitLength(),
        chatQcReason = chatQcReason?.toChatQcReasonSet()
    )
}

/**
 * An absent maximum becomes Integer.MAX_VALUE, so a limit with neither bound set allows any length
 * from 0 up to that value.
 */
fun ChatLengthLimitResponse.toChatLimitLength(): ChatLengthLimit {
    return ChatLengthLimit(
        min = min ?: 0,
        max = max ?: Integer.MAX_VALUE,
    )
}

fun ChatQcReasonResponse.toChatQcReason(): ChatQcReason {
    return ChatQcReason(
        id = id,
        langSetKey = langSetKey,
        subLangSetKey = subLangSetKey ?: "",
    )
}

/**
 * Returns null when either reason list is missing, so a single present list is dropped; two empty
 * lists still give a set.
 */
fun ChatQcReasonSetResponse.toChatQcReasonSet(): ChatQcReasonSet? {
    return if (appropriate == null || inappropriate == null)
        null
    else
        ChatQcReasonSet(
            appropriate = appropriate?.map { it.toChatQcReason() } ?: emptyList(),
            inappropriate = inappropriate?.map { it.toChatQcReason() } ?: emptyList()
        )
}
