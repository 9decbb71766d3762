/*
 * Fetches the translation language pair, applies it through AiPlusLangPairStateUpdate, and then
 * starts language detection.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.Result

internal suspend fun AiPlusHomeViewModel.swapLangPairAndDetect(
    currentState: AiPlusHomeState.Loaded
) {
    // A Failure is rethrown, so the state is left unchanged and the caller must handle the
    // exception.
    when (val result = getTranslateLanguagePairUseCase(Unit)) {
        is Result.Success -> {
            setState(AiPlusLangPairStateUpdate(currentState, result.data))
            launchLanguageDetect()
        }
        is Result.Failure -> throw result.exception
    }
}
