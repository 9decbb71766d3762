package com.torberex.presentation.translate.home.model

/**
 * Why the translate home reloads its recent translations: INSERT after the language pair is
 * refreshed, DELETE after a deletion, BOOKMARK after a bookmark change.
 */
enum class RecentTrsRefreshType {
    INSERT,
    DELETE,
    BOOKMARK
}
