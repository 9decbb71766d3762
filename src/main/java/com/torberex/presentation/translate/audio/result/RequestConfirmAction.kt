/*
 * Callback that passes a request-confirm click to the screen as the OnClickRequestConfirm intent.
 */
package com.torberex.presentation.translate.audio.result

internal class RequestConfirmAction(private val action: (AudioTranslationResultIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        action(AudioTranslationResultIntent.OnClickRequestConfirm)
    }
}
