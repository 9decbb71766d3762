/*
 * Pairs a language entry with its display mode and selection state, and derives a title and an
 * optional subtitle from that mode.
 */
package com.torberex.presentation.setting.model

import com.torberex.domain.enums.LanguageDisplayType
import com.torberex.domain.model.language.LanguageInfoEntity

data class SelectableLanguage(
    val language: LanguageInfoEntity,
    val displayType: LanguageDisplayType,
    val selected: Boolean,
) {
    val displayLanguageName: String
        get() {
            return when (displayType) {
                LanguageDisplayType.Origin, LanguageDisplayType.Both -> language.origin
                LanguageDisplayType.Local -> language.local
            }
        }

    /**
     * Only Both yields a subtitle, the local name, so Both shows the origin name as title with the
     * local name beneath it.
     */
    val description: String
        get() = when (displayType) {
            LanguageDisplayType.Both -> language.local
            else -> ""
        }

    val visibleDescription: Boolean
        get() = description.isNotBlank()
}
