/*
 * Replaces the input with at most its first 400 characters, clears the output and stops loading. A
 * 450-character input keeps characters 1–400.
 */
package com.torberex.presentation.translate.text

internal class InputTruncateStateUpdate(
    private val currentStateIf: TextTranslateState.Loaded,
    private val input: String
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            input = input.take(400),
            output = "",
            isLoading = false,
        )
    }
}
