/*
 * Turns a no-argument click into the OnClickRequest intent, which is then forwarded to uiAction.
 */
package com.torberex.presentation.translate.audio.result

internal class OnClickRequestAction(
    private val uiAction: (AudioTranslationResultIntent) -> Unit
) : () -> Unit {
    override fun invoke(){
        uiAction(AudioTranslationResultIntent.OnClickRequest)
    }
}
