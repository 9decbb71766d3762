/*
 * Reducer that puts in a new language pair and resets the detected language to the default source
 * language, discarding the earlier detection. warningType is left as it was.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.model.language.LanguagePair

internal class RefreshLangPairUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded,
    private val langPair: LanguagePair
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            languagePair = langPair,
            detectedLanguage = DEFAULT_TRANSLATION_FROM_LANGUAGE
        )
    }
}
