/*
 * Intents the picker screen sends to its view model: Setup once with the navigation arguments,
 * then SelectBtnClicked with the chosen pair.
 */
package com.torberex.presentation.translate.languagepicker

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.model.LanguageDisplayType
import kotlin.jvm.JvmInline

sealed interface TranslationLanguagePickerIntent : ViewIntent {

    /**
     * Holds the same values as the navigation args, but clickFrom comes last here.
     */
    data class Setup(
        val type: LanguageDisplayType,
        val latestFromLangId: Int,
        val latestToLangId: Int,
        val clickFrom: ClickFrom
    ) : TranslationLanguagePickerIntent

    @JvmInline
    value class SelectBtnClicked(val selectedLanguagePair: LanguagePair) : TranslationLanguagePickerIntent
}
