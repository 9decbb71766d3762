/*
 * Pastes the stored clip text into the input, detects its language, then translates it and clears
 * focus and the clipboard.
 */
package com.torberex.presentation.translate.text

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PasteClipCoroutine(
    private val loaded: TextTranslateState.Loaded,
    private val model: TextTranslateViewModel,
) {
    suspend fun CoroutineScope.invoke() {
        // A 1,000-character clip keeps only its first 400 characters.
        val text: String = loaded.currentClip.take(400)

        val current = model.state.value
        // Only a current state that is still Loaded gets updated.
        if (current is TextTranslateState.Loaded) {
            model.setState {
                current.copy(
                    currentClip = "",
                    input = text
                )
            }
        }

        // Translate once language detection has finished
        model.detectLanguage(text).apply {
            // Translation launches once detection completes; join waits for detection only.
            this.invokeOnCompletion {
                launch { model.translate(text) }
            }
        }.join()

        model.setEffect(PasteClearFocusEffect)
        model.clipboard.clearPrimaryClip()
    }
}
