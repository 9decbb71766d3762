/*
 * Reducer that installs a new source and target language and turns off both romanization toggles.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.translate.model.LanguageFrom

class UpdateLanguagePairState(
    private val from: LanguageInfoEntity,
    private val to: LanguageInfoEntity
) : (TextTranslationState) -> TextTranslationState {
    /**
     * isBasedOnLocal is true only when the new source language equals the domain's default source
     * language by equals comparison. For example, a user-picked source other than that default
     * stores false.
     */
    override fun invoke(state: TextTranslationState) = state.copy(
        fromLanguage = LanguageFrom(
            from,
            isBasedOnLocal = from == DEFAULT_TRANSLATION_FROM_LANGUAGE
        ),
        toLanguage = to,
        // A new language pair clears both romanization toggles
        isFromRomanizeClicked = false,
        isToRomanizeClicked = false
    )
}
