/*
 * Reducer that applies a new language pair to the captured Loaded state and clears what the
 * earlier translation left behind.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.model.language.LanguagePair

internal class AiPlusLangPairStateUpdate(
    private val loaded: AiPlusHomeState.Loaded,
    private val langPair: LanguagePair
): (AiPlusHomeState) -> AiPlusHomeState {

    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        // The result is emptied, loading is stopped and detectedLanguage goes back to the default,
        // so nothing from the old pair stays on screen.
        return loaded.copy(
            languagePair = langPair,
            result = "",
            isLoading = false,
            detectedLanguage = DEFAULT_TRANSLATION_FROM_LANGUAGE,
        )
    }
}
