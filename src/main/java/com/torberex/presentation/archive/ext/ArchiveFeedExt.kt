/*
 * Maps each archive feed subtype to the deep link for its detail screen. Lite feeds build
 * LiteDeepLink values directly and pick the long-translation variant when longTrId is positive.
 * Pro feeds hand off to their status's proTrDestination or proPfDestination extension, so the
 * target screen depends on that status.
 */
package com.torberex.presentation.archive.ext

import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.pro.proPfDestination
import com.torberex.presentation.common.pro.proTrDestination

fun ArchiveFeed.detailDeepLink(): DeepLink {
    // The when is an expression with no else branch, so it must cover every ArchiveFeed subtype; a
    // new subtype needs its own branch here.
    return when (this) {
        is LiteTranslationFeed.LiteTrRequestFeed -> {
            // For example, longTrId 7 yields ReqLongTranslation(id, 7), while zero or a negative
            // value falls back to ReqTranslation(id).
            if (longTrId > 0) {
                LiteDeepLink.ReqLongTranslation(id, longTrId)
            } else {
                LiteDeepLink.ReqTranslation(id)
            }
        }
        is LiteTranslationFeed.LiteTrParticipateFeed -> {
            if (longTrId > 0) {
                LiteDeepLink.PartLongTranslation(id, longTrId)
            } else {
                LiteDeepLink.PartTranslation(id)
            }
        }
        is LiteProofreadFeed.LitePfRequestFeed -> LiteDeepLink.ReqProofread(id)
        is LiteProofreadFeed.LitePfParticipateFeed -> LiteDeepLink.PartProofread(id)
        is ProTranslationFeed.ProTrRequestFeed -> status.proTrDestination(id)
        is ProTranslationFeed.ProTrParticipateFeed -> status.proTrDestination(id)
        is ProProofreadFeed.ProPfRequestFeed -> status.proPfDestination(id, paymentInfo.isPaid)
        is ProProofreadFeed.ProPfParticipateFeed -> status.proPfDestination(id)
    }
}
