/*
 * Builds a new picker state from a given one, replacing the language pair, both language lists,
 * focus and recent languages while copy keeps every other field.
 */
package com.torberex.presentation.translate.languagepicker

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.Focus

/**
 * Implements the state-to-state function type, so an instance can be applied directly to a state.
 */
internal class LanguagePickerStateUpdate(
    private val fromLanguage: LanguageInfoEntity,
    private val toLanguage: LanguageInfoEntity,
    private val clickFrom: ClickFrom,
    private val fromLanguageList: List<LanguageInfoEntity>,
    private val langList: List<LanguageInfoEntity>,
    private val recentSelectLanguageList: List<LanguageInfoEntity>,
) : (TranslationLanguagePickerState) -> TranslationLanguagePickerState {

    override fun invoke(state: TranslationLanguagePickerState) = state.copy(
        languagePair = LanguagePair(fromLanguage, toLanguage),
        fromLanguages = fromLanguageList,
        toLanguages = langList,
        focus = if (clickFrom == ClickFrom.From) Focus.From else Focus.To,
        recentLanguages = recentSelectLanguageList
    )
}
