/*
 * Reducer that copies the given clipboard text into the state, overwriting the previous value even
 * when the new text is empty.
 */
package com.torberex.presentation.translate.text

class SyncClipboardState(
    private val primaryClip: String
) : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState): TextTranslationState {
        return state.copy(
            primaryClip = primaryClip
        )
    }
}
