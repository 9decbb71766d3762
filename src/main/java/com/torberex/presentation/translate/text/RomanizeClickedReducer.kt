/*
 * Toggles the romanize flag for one side of the translation screen: ClickFrom.From flips the input
 * flag, ClickFrom.To flips the result flag, and the other flag is copied unchanged.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom

class RomanizeClickedReducer(
    private val currentStateIf: TextTranslateState.Loaded,
    private val clickFrom: ClickFrom
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return currentStateIf.copy(
            isInputRomanizeClicked = if (clickFrom == ClickFrom.From) {
                !currentStateIf.isInputRomanizeClicked
            } else {
                currentStateIf.isInputRomanizeClicked
            },
            isTranslateResultRomanizeClicked = if (clickFrom == ClickFrom.To) {
                !currentStateIf.isTranslateResultRomanizeClicked
            } else {
                currentStateIf.isTranslateResultRomanizeClicked
            }
        )
    }
}
