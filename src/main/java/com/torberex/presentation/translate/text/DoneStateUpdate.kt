package com.torberex.presentation.translate.text

internal class DoneStateUpdate(
    private val currentStateIf: TextTranslateState.Loaded
) : (TextTranslateState) -> TextTranslateState {

    /**
     * isDoneClicked makes the next AI-plus request skip its debounce.
     */
    override fun invoke(p1: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            isDoneClicked = true
        )
    }
}
