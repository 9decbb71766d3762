/*
 * Supplies a do-nothing handler for a chosen archive filter option and feed type.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.enums.FeedType
import com.torberex.presentation.common.archive.ArchiveFilterOptions

/**
 * The arguments are accepted only to match the function type and are discarded.
 */
internal object FilterSelectionIgnored : (ArchiveFilterOptions, FeedType) -> Unit {
    override fun invoke(options: ArchiveFilterOptions, feedType: FeedType) = Unit
}
