/*
 * Lists the actions the archive filter screen sends: Setup seeds it with the incoming options and
 * feed type, three intents carry a clicked view id, and Reset and Apply carry no data.
 */
package com.torberex.presentation.archive.filter

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.common.archive.ArchiveFilterOptions

sealed interface ArchiveFilterIntent : ViewIntent {
    data class Setup(
        val options: ArchiveFilterOptions,
        val feedType: FeedType
    ) : ArchiveFilterIntent

    @JvmInline
    value class StatusSelected(val viewId: Int) : ArchiveFilterIntent
    @JvmInline
    value class ServiceSelected(val viewId: Int) : ArchiveFilterIntent
    @JvmInline
    value class ContentSelected(val viewId: Int) : ArchiveFilterIntent
    data object ResetClicked : ArchiveFilterIntent
    data object ApplyClicked : ArchiveFilterIntent
}
