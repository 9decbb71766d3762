/*
 * One-shot effect of the filter screen, carrying the chosen archive filter options back for
 * navigation.
 */
package com.torberex.presentation.archive.filter

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.archive.ArchiveFilterOptions

sealed interface ArchiveFilterEffect : ViewEffect {
    data class NavigateToArchive(val options: ArchiveFilterOptions) : ArchiveFilterEffect
}
