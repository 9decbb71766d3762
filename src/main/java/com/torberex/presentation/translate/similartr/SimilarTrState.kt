/*
 * Represents the similar-translations screen as either Loading or Loaded, where Loaded carries the
 * request argument, both languages and the list of similar translations.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.translate.Translation
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.model.LanguageFrom

sealed interface SimilarTrState : ViewState {
    data object Loading : SimilarTrState {
        override fun toString(): String {
            return "Loading"
        }
    }

    /**
     * True only for the Loading object, so every Loaded state, whatever its contents, reports
     * false.
     */
    val visibleLoading: Boolean
        get() = this is Loading

    data class Loaded(
        val data: LiteRequestArgument,
        val fromLanguage: LanguageFrom = LanguageFrom(),
        val toLanguage: LanguageInfoEntity,
        val similarTrList: List<Translation>
    ) : SimilarTrState
}
