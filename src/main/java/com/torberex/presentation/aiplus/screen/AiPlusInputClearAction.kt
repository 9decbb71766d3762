/*
 * Runs the clear callback, then empties the Compose input state so the field shows no text.
 */
package com.torberex.presentation.aiplus.screen

import androidx.compose.runtime.MutableState

internal class AiPlusInputClearAction(
    private val onInputClearClicked: () -> Unit,
    private val inputState: MutableState<String>,
): Function0<Unit> {
    override operator fun invoke() {
        onInputClearClicked()
        inputState.value = ""
    }
}
