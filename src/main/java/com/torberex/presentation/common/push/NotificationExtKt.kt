/*
 * Maps a notification to where the app should go when it is opened. destination turns the runtime
 * subtype of detail, and for some subtypes its page, into a deep link, and returns null for any
 * kind or page it does not handle. tab picks the tab to select in the same way and falls back to
 * TorberexTab.None. For translation notifications, the long-translation link is used only when
 * longTrId passes isPositive; otherwise the plain translation link is used.
 */
package com.torberex.presentation.common.push

import com.torberex.domain.enums.DestinationPage
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.notification.Notification
import com.torberex.domain.model.notification.NotificationDetail
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.deeplink.ProDeepLink
import com.torberex.presentation.common.ext.isPositive

/**
 * Deep link to navigate to for this notification, or null when it has no destination
 */
val Notification.destination: DeepLink?
    get() {
        // Copying detail into a local val lets the is checks below smart-cast it.
        val detail = detail
        return when {
            detail is NotificationDetail.TrRequestReceived -> {
                // A missing longTrId becomes -1L before isPositive picks between the long and the
                // plain participate link.
                val longTrId = detail.longTrId ?: -1L
                if (longTrId.isPositive()) {
                    LiteDeepLink.PartLongTranslation(detail.requestId, longTrId)
                } else {
                    LiteDeepLink.PartTranslation(detail.requestId)
                }
            }
            // A response to the user's own request opens the request-side link, not the
            // participate-side one.
            detail is NotificationDetail.TrRequestResponded -> LiteDeepLink.ReqTranslation(detail.requestId)
            // Uses the same long or plain choice as TrRequestReceived.
            detail is NotificationDetail.TrSelected -> {
                val longTrId = detail.longTrId ?: -1L
                if (longTrId.isPositive()) {
                    LiteDeepLink.PartLongTranslation(detail.requestId, longTrId)
                } else {
                    LiteDeepLink.PartTranslation(detail.requestId)
                }
            }
            detail is NotificationDetail.MoveToDetail -> {
                // Only the pages listed here lead anywhere; any other page type gives null.
                when (val page = detail.page) {
                    DestinationPage.ArchiveForRequest -> DeepLink.Archive(feedType = FeedType.Request)
                    is DestinationPage.LongTranslationParticipateDetail -> LiteDeepLink.PartLongTranslation(page.requestId, page.longTrId)
                    is DestinationPage.LongTranslationRequestDetail -> LiteDeepLink.ReqLongTranslation(page.requestId, page.longTrId)
                    is DestinationPage.TranslationParticipateDetail -> LiteDeepLink.PartTranslation(page.requestId)
                    is DestinationPage.TranslationRequestDetail -> LiteDeepLink.ReqTranslation(page.requestId)
                    is DestinationPage.ProTranslationDetail -> ProDeepLink.Router(page.requestId, RequestType.Translation)

                    // These pages carry no id, so each maps to a fixed deep link.
                    DestinationPage.ArcadeHistory -> DeepLink.ArcadeHistory
                    DestinationPage.VoiceEvent -> DeepLink.VoiceEvent
                    DestinationPage.StoreHistory -> DeepLink.StoreHistory
                    is DestinationPage.ProductDetail -> DeepLink.StoreDetails(page.productId.toInt())
                    else -> null
                }
            }
            // Only proofread pages are handled here; any other page gives null.
            detail is NotificationDetail.Proofread -> {
                when (val page = detail.page) {
                    is DestinationPage.ProofreadParticipateDetail -> LiteDeepLink.PartProofread(page.requestId)
                    is DestinationPage.ProofreadRequestDetail -> LiteDeepLink.ReqProofread(page.requestId)
                    is DestinationPage.ProProofreadDetail -> ProDeepLink.Router(page.requestId, RequestType.Proofread)
                    else -> null
                }
            }
            // NotiV2 covers archive, arcade, voice event and web view pages; the web view links
            // take their url from the page.
            detail is NotificationDetail.NotiV2 -> {
                when (val page = detail.page) {
                    is DestinationPage.ArcadeHistory -> DeepLink.ArcadeHistory
                    is DestinationPage.VoiceEvent -> DeepLink.VoiceEvent
                    is DestinationPage.ArchiveForParticipate -> DeepLink.Archive(
                        feedType = FeedType.Participate
                    )
                    is DestinationPage.ArchiveForRequest -> DeepLink.Archive(feedType = FeedType.Request)
                    is DestinationPage.NewArcade -> DeepLink.NewArcadeWebView(page.url)
                    is DestinationPage.DefaultWebView -> DeepLink.WebView(page.url)
                    else -> null
                }
            }
            // Store Q&A notifications open the inquiry screen for the product's id.
            detail is NotificationDetail.StoreQnA -> DeepLink.StoreInquiry(detail.productId)
            else -> null
        }
    }

/**
 * The tab to select for this notification: participate for received or selected translation
 * requests, translate for responses, the detail's own tab for MoveToDetail, otherwise None.
 */
val Notification.tab: TorberexTab
    get() = when (val detail = detail) {
        is NotificationDetail.TrRequestReceived, is NotificationDetail.TrSelected -> TorberexTab.ParticipateTab
        is NotificationDetail.TrRequestResponded -> TorberexTab.TranslateTab
        is NotificationDetail.MoveToDetail -> detail.tab
        else -> TorberexTab.None
    }
