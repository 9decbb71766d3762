/*
 * Holds the archive screen's state as one immutable value that the view model replaces through
 * copy. The filter tags, filter icon and heading text are computed from stored fields on every
 * read, so they always match the latest options and count.
 */
package com.torberex.presentation.archive

import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.FeedType
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.presentation.archive.model.ArchiveFilterTag
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import com.torberex.presentation.common.langset.LangSet

data class ArchiveState(
    val loadState: LoadState = LoadState.Loading,
    val feedType: FeedType = FeedType.Request,
    val options: ArchiveFilterOptions = ArchiveFilterOptions(),
    val totalItemCount: Int = 0,
    val items: List<ArchiveFeed> = listOf(),
    val nextKey: String = "",
    val endOfPaginationReached: Boolean = false,
    val userId: Long = -1
) : ViewState {
    /**
     * True when at least one tag reports itself visible; it also decides which filter icon is
     * shown.
     */
    val visibleFilterTagLayout: Boolean
        get() = statusTag.isVisible || requestTag.isVisible || serviceTag.isVisible
    val statusTag: ArchiveFilterTag.Status
        get() = ArchiveFilterTag.Status(options.status)
    val requestTag: ArchiveFilterTag.Request
        get() = ArchiveFilterTag.Request(options.requestType)
    val serviceTag: ArchiveFilterTag.Service
        get() = ArchiveFilterTag.Service(options.serviceType)
    val filterDrawableId: Int
        get() = if (visibleFilterTagLayout) {
            com.torberex.design.resource.R.drawable.ic_filter_selected_24dp
        } else {
            com.torberex.design.resource.R.drawable.ic_filter_normal_gray_24dp
        }

    val displayTotalCount: String
        get() {
            val typeText = when (feedType) {
                FeedType.Request -> LangSet.get("my_req")
                FeedType.Participate -> LangSet.get("my_activities")
            }

            // The count is hidden only while the state is Loading, so during Refreshing the
            // previous count stays. For example, Participate with 12 items gives the my_activities
            // text followed by " (12)".
            val countText = if (loadState == LoadState.Loading) ""
            else " ($totalItemCount)"

            return "$typeText$countText"
        }
}
