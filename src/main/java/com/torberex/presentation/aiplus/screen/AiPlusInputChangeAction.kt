/*
 * Checks each text-field edit against maxInputSize of the captured Loaded state. It then passes
 * the accepted text to the callback and mirrors it into the Compose input state.
 */
package com.torberex.presentation.aiplus.screen

import androidx.compose.runtime.MutableState

internal class AiPlusInputChangeAction(
    private val state: AiPlusHomeState.Loaded,
    private val onInputChanged: (String) -> Unit,
    private val inputState: MutableState<String>,
): Function1<String, Unit> {
    override operator fun invoke(inputText: String) {
        // Input longer than the limit is rejected and the previous input kept
        val resultText = if (inputText.isEmpty()) {
            ""
        } else if (inputText.length > state.maxInputSize) {
            state.input
        } else {
            // Only lengths within the limit reach here, so take leaves the text unchanged.
            inputText.take(state.maxInputSize)
        }

        onInputChanged(resultText)
        inputState.value = resultText
    }
}
