/*
 * Replaces any current state with Error and keeps nothing from it.
 */
package com.torberex.presentation.translate.text

object SetErrorStateAction : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return TextTranslateState.Error
    }
}
