package com.torberex.presentation.archive

import com.torberex.domain.enums.FeedType
import com.torberex.domain.usecase.archive.ArchiveQuery
import com.torberex.presentation.common.archive.ArchiveFilterOptions

/**
 * The options' status is passed on as feedStatusType.
 */
internal fun ArchiveFilterOptions.toArchiveQuery(feedType: FeedType) = ArchiveQuery(
    serviceType = serviceType,
    requestType = requestType,
    feedType = feedType,
    feedStatusType = status
)
