package com.torberex.presentation.common

/**
 * Which side of a language pair (source or target) a click came from. The name is written into
 * deep links, so renaming a constant changes those links.
 */
enum class ClickFrom {
    From,
    To
}
