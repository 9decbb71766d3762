/*
 * Holds the picker's immutable view state: the chosen language pair, the from and to lists, the
 * focused side and the recent languages. The getters turn the pair's ids into list indexes so each
 * wheel can start on the current language.
 */
package com.torberex.presentation.translate.languagepicker

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.Focus
import com.torberex.presentation.common.ext.isPositive

data class TranslationLanguagePickerState(
    val languagePair: LanguagePair = LanguagePair(
        EMPTY_LANGUAGE, EMPTY_LANGUAGE
    ),
    val fromLanguages: List<LanguageInfoEntity> = emptyList(),
    val toLanguages: List<LanguageInfoEntity> = emptyList(),
    val focus: Focus = Focus.From,
    val recentLanguages: List<LanguageInfoEntity> = emptyList()
) : ViewState {
    /**
     * Matches by id. indexOfFirst returns -1 when nothing matches, and any index that isPositive
     * rejects falls back to 0.
     */
    fun getFromStartPosition(): Int = fromLanguages
        .indexOfFirst { it.id == languagePair.from.id }
        .takeIf { it.isPositive() }
        ?: 0

    fun getToStartPosition(): Int = toLanguages
        .indexOfFirst { it.id == languagePair.to.id }
        .takeIf { it.isPositive() }
        ?: 0
}
