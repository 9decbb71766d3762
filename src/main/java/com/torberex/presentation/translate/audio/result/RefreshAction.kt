/*
 * Callback that passes a refresh click to the screen as the OnClickRefresh intent.
 */
package com.torberex.presentation.translate.audio.result

internal class RefreshAction(private val action: (AudioTranslationResultIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        action(AudioTranslationResultIntent.OnClickRefresh)
    }
}
