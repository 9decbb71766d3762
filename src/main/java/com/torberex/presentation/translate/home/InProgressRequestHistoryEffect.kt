/*
 * Opens history pre-filtered to Translation requests in Waiting status, unlike
 * HistoryNavigationEffect, which passes no arguments.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.archive.ArchiveFilterOptions

internal object InProgressRequestHistoryEffect : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToHistory(
            filter = ArchiveFilterOptions(
                requestType = RequestType.Translation,
                status = FeedStatus.Waiting
            )
        )
    }
}
