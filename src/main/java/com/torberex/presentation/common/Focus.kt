package com.torberex.presentation.common

/**
 * Which side of a language pair (source or target) has the focus, e.g. in the language picker.
 */
enum class Focus {
    From,
    To
}
