/*
 * Holds the source language together with whether auto-detection is on, and derives the label
 * shown for it.
 */
package com.torberex.presentation.translate.model

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.displayName

data class LanguageFrom(
    val language: LanguageInfoUiModel = LanguageInfoUiModel(),
    val isOnDetecting: Boolean = true
) {
    val displayName: String
        get() {
            // With detecting on and a language other than the default, the label is the name plus
            // the localized "detected" tag in parentheses. With detecting off, or while the
            // language is still the default, it is the plain name.
            return if (isDetected()) {
                language.displayName(LanguageDisplayType.TEXT) + " (${LangSet.get("detected")})"
            } else {
                language.displayName(LanguageDisplayType.TEXT)
            }
        }

    /**
     * Compares against a freshly built default LanguageInfoUiModel through its equals, so an unset
     * default language never counts as detected.
     */
    private fun isDetected() = isOnDetecting && language != LanguageInfoUiModel()

}
