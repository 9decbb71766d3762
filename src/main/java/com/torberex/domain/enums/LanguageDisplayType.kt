/*
 * Chooses whether language is shown as the origin, the local one, or both.
 */
package com.torberex.domain.enums

enum class LanguageDisplayType {
    Origin,
    Local,
    Both
}
