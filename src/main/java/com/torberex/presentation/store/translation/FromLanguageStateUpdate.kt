/*
 * A state update that replaces only the source language in a loaded translation screen's language
 * pair.
 */
package com.torberex.presentation.store.translation

import com.torberex.presentation.common.model.LanguageInfoUiModel

class FromLanguageStateUpdate(
    private val loaded: StoreTranslationState.Loaded,
    private val language: LanguageInfoUiModel
) : (StoreTranslationState) -> StoreTranslationState {
    override fun invoke(state: StoreTranslationState): StoreTranslationState {
        // Built from the Loaded snapshot captured at construction; the incoming state argument is
        // not read.
        return loaded.copy(languagePair = loaded.languagePair.copy(from = language))
    }
}
