/*
 * Stores the chosen tone index and marks done as clicked, so the next AI request uses that tone
 * without debounce. The index is not range-checked here.
 */
package com.torberex.presentation.translate.text

internal class ToneSelectStateUpdate(
    private val currentStateIf: TextTranslateState.Loaded,
    private val index: Int
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            selectedToneIndex = index,
            isDoneClicked = true
        )
    }
}
