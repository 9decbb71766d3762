/*
 * Builds the display text of a Notification from its detail subtype. Request, response, selection
 * and store-answer details fetch LangSet text by key and pass their fields to replaceLangSet.
 * Other details carry their own message, and None yields an empty string.
 */
package com.torberex.presentation.common.ext

import com.torberex.domain.model.notification.Notification
import com.torberex.domain.model.notification.NotificationDetail
import com.torberex.presentation.common.appName
import com.torberex.presentation.common.langset.LangSet

/**
 * For a received request, points and pointsDesc are joined with a space, so 30 and "P" give "30
 * P". Empty content is passed as an empty string rather than as empty quotes.
 */
val Notification.message
    get() = when (val detail = detail) {
        is NotificationDetail.TrRequestReceived -> LangSet.get("noti_msg3").replaceLangSet(
            "${detail.points} ${detail.pointsDesc}",
            detail.requesterName,
            detail.fromLanguage.origin,
            detail.toLanguage.origin,
            detail.content.takeIf { it.isNotEmpty() }?.let { "\"${it}\"" } ?: ""
        )
        is NotificationDetail.TrRequestResponded -> LangSet.get("noti_msg4").replaceLangSet(
            detail.translatorName,
            "\"${detail.translation}\""
        )
        is NotificationDetail.TrSelected -> LangSet.get("noti_msg6").replaceLangSet(
            detail.requesterName,
            "\"${detail.translation}\""
        )
        is NotificationDetail.StoreQnA -> LangSet.get("noti_msg5").replaceLangSet(
            "$appName Store",
            "\"${detail.answer}\""
        )
        is NotificationDetail.MoveToDetail -> detail.message
        is NotificationDetail.Proofread -> detail.message
        is NotificationDetail.UsingLanguageUpdated -> detail.message
        is NotificationDetail.EmailVerified -> detail.message
        is NotificationDetail.NotiV2 -> detail.message
        NotificationDetail.None -> ""
    }
