package com.torberex.presentation.lite

/**
 * Which lines of a long-translation request the list shows: both, only the original, or only the
 * translation (tab positions 0, 1 and 2 of the long-translation detail).
 */
enum class LongTranslateListType {
    ALL,
    ORIGIN,
    TRANSLATION
}
