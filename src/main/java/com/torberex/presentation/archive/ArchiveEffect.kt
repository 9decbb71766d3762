/*
 * Lists the navigation effects of type ArchiveEffect, a ViewEffect: open a proofread or a
 * translate detail for one ArchiveFeed, or open the filter with its current options and feed type.
 */
package com.torberex.presentation.archive

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.enums.FeedType
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.presentation.common.archive.ArchiveFilterOptions

import kotlin.jvm.JvmInline

sealed interface ArchiveEffect : ViewEffect {
    @JvmInline
    value class NavigateToProofreadDetail(val item: ArchiveFeed) : ArchiveEffect

    @JvmInline
    value class NavigateToTranslateDetail(val item: ArchiveFeed) : ArchiveEffect

    data class NavigateToFilter(val currentOptions: ArchiveFilterOptions, val feedType: FeedType) : ArchiveEffect
}
