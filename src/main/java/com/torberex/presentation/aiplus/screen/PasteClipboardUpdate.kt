/*
 * Reducer that fills input from primaryClip, cut to maxInputSize characters, and clears copy. For
 * example, a 120-character clip with maxInputSize 100 keeps the first 100.
 */
package com.torberex.presentation.aiplus.screen

internal class PasteClipboardUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.run {
            copy(
                input = primaryClip.take(maxInputSize),
                copy = ""
            )
        }
    }
}
