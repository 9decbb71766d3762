/*
 * Models the translation screen as one of three view states, where only Loaded carries the
 * product, cut, image, language lists and existing translations.
 */
package com.torberex.presentation.store.translation

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.store.model.CutTranslation

sealed interface StoreTranslationState : ViewState {
    data object Loading : StoreTranslationState
    data object Error : StoreTranslationState

    data class Loaded(
        val productId: Int,
        val cutId: Int,
        val languagePair: LanguagePairUiModel,
        val imageUrl: String,
        val fromLanguages: List<LanguageInfoUiModel>,
        val toLanguages: List<LanguageInfoUiModel>,
        val translations: List<CutTranslation>
    ) : StoreTranslationState {
        /**
         * True while fewer than three translations exist, so two gives true and three or more give
         * false.
         */
        val isTranslatable get() = translations.size < 3
    }
}
