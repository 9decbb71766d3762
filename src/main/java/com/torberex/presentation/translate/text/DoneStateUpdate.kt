/*
 * Marks done as clicked on the captured state. AiplusRequestCoroutine then skips its debounce
 * delay.
 */
package com.torberex.presentation.translate.text

internal class DoneStateUpdate(
    private val currentStateIf: TextTranslateState.Loaded
) : (TextTranslateState) -> TextTranslateState {

    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            isDoneClicked = true
        )
    }
}
