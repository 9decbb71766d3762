/*
 * Lists the user actions the archive view model reacts to. ArchiveViewModel.processIntent
 * dispatches each case to its own handler.
 */
package com.torberex.presentation.archive

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.common.archive.ArchiveFilterOptions

sealed interface ArchiveIntent : ViewIntent {

    data class Setup(
        val options: ArchiveFilterOptions,
        val feedType: FeedType,
    ) : ArchiveIntent

    @JvmInline
    value class FeedActionButtonClicked(val action: FeedButtonAction) : ArchiveIntent

    data object FetchNextPage : ArchiveIntent

    data object Refresh : ArchiveIntent

    /**
     * The view model ignores this intent when the options equal the current ones.
     */
    data class FilterChanged(val options: ArchiveFilterOptions) : ArchiveIntent

    data object FilterClicked : ArchiveIntent
}
