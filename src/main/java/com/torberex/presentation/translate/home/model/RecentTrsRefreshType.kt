package com.torberex.presentation.translate.home.model

/**
 * Why the translate home reloads its recent translations: Both after the first load or a deletion,
 * OnlyPv after a bookmark change.
 */
enum class RecentTrsRefreshType {
    Both,
    OnlyPv
}
