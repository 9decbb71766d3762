/*
 * Reducer that ends detection: it clears isOnDetecting and stores the language and warning chosen
 * by DetectLanguageResultHandler. It applies them to the Loaded snapshot it receives and ignores
 * the state passed to invoke.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.Warnings

internal class DetectLanguageResultUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded,
    private val detectedLanguage: LanguageInfoEntity,
    private val warningType: Warnings
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            isOnDetecting = false,
            detectedLanguage = detectedLanguage,
            warningType = warningType
        )
    }
}
