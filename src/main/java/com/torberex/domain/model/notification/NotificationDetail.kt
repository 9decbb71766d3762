/*
 * Represents the detail carried by each kind of notification as one case of a sealed interface, so
 * callers can branch over the cases with an exhaustive `when`. Every case exposes a thumbnail.
 * Some cases take it as a constructor argument, and others derive it from the requester's or
 * translator's picture.
 */
package com.torberex.domain.model.notification

import com.torberex.domain.enums.DestinationPage
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.model.language.LanguageInfoEntity

/**
 * Because the interface is sealed, the set of cases is fixed at compile time, and a `when` that
 * covers every case needs no else branch.
 */
sealed interface NotificationDetail {
    val thumbnail: String

    /**
     * This singleton is used where a notification has no detail, and its thumbnail is an empty
     * string.
     */
    data object None : NotificationDetail {
        override val thumbnail = ""
    }

    data class Proofread(
        override val thumbnail: String,
        val tab: TorberexTab,
        val page: DestinationPage,
        val message: String,
    ) : NotificationDetail

    data class TrRequestReceived(
        val requestId: Long,
        val longTrId: Long?,
        val requesterThumbnail: String,
        val requesterName: String,
        val points: Int,
        val pointsDesc: String,
        val contentType: TranslateContentType,
        val content: String,
        val contentUrl: String,
        val fromLanguage: LanguageInfoEntity,
        val toLanguage: LanguageInfoEntity,
    ) : NotificationDetail {
        /**
         * This body property is set once from requesterThumbnail and is not a constructor
         * parameter, so equals and copy ignore it directly. A copy with a new requesterThumbnail
         * still recomputes it.
         */
        override val thumbnail: String = requesterThumbnail
    }

    data class TrRequestResponded(
        val requestId: Long,
        val translatorThumbnail: String,
        val translatorName: String,
        val translation: String,
    ) : NotificationDetail {
        override val thumbnail: String = translatorThumbnail
    }

    data class TrSelected(
        val requestId: Long,
        val longTrId: Long?,
        val requesterName: String,
        val translatorThumbnail: String,
        val translation: String,
    ) : NotificationDetail {
        override val thumbnail: String = translatorThumbnail
    }

    data class UsingLanguageUpdated(
        override val thumbnail: String,
        val message: String,
    ) : NotificationDetail

    data class EmailVerified(
        override val thumbnail: String,
        val message: String,
    ) : NotificationDetail

    data class MoveToDetail(
        override val thumbnail: String,
        val tab: TorberexTab,
        val page: DestinationPage,
        val requestId: Long?,
        val message: String,
    ) : NotificationDetail

    /**
     * serviceName is recomputed from serviceType on every read. For example, "crowd-pf-service"
     * and "crowd-tr-service" both give "cwd", while both pro types give "pro_translator".
     */
    data class NotiV2(
        override val thumbnail: String,
        val message: String,
        val page: DestinationPage,
        val subtitle: String,
        val serviceType: String,
    ) : NotificationDetail {
        // Key of the display name for the notification's service type; empty for unknown types.
        val serviceName: String
            get() = when (serviceType) {
                "pro-tr-service", "pro-pf-service" -> "pro_translator"
                "crowd-pf-service" -> "cwd"
                "crowd-tr-service" -> "cwd"
                "arcade-service" -> "noti_svc_name_nac"
                "arcade-event" -> "noti_svc_name_ac"
                else -> ""
            }
    }

    data class StoreQnA(
        override val thumbnail: String,
        val productId: Int,
        val answer: String,
    ) : NotificationDetail
}
