/*
 * Builds a state reducer that sets new input text and clears both result fields and the loading
 * flag. It starts from the Loaded snapshot captured at construction and ignores the state passed
 * to invoke.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.presentation.common.Warnings

internal class ClearInputUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded,
    private val input: String
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            input = input,
            result = "",
            trResult = "",
            isLoading = false,
            detectedLanguage = if (input.isEmpty()) {
                DEFAULT_TRANSLATION_FROM_LANGUAGE
            } else {
                currentStateIf.detectedLanguage
            },
            warningType = if (input.isEmpty()) {
                Warnings.None
            } else {
                currentStateIf.warningType
            }
        )
    }
}
