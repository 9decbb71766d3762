/*
 * Describes one language choice, where the two flags always hold opposite values.
 */
package com.torberex.presentation.common.model

data class SelectUsingLanguageUiModel(
    val languageId: Int,
    val languageName: String,
    private val hasUserLanguage: Boolean,
) : UiModel {
    /**
     * True only while hasUserLanguage is false.
     */
    val isLanguageEnabled: Boolean
        get() = !hasUserLanguage

    val visibleCheck: Boolean
        get() = hasUserLanguage
}
