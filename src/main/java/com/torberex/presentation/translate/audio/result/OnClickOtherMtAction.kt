/*
 * Turns a no-argument click into the OnClickOtherMt intent, which is then forwarded to uiAction.
 */
package com.torberex.presentation.translate.audio.result

internal class OnClickOtherMtAction(
    private val uiAction: (AudioTranslationResultIntent) -> Unit
) : () -> Unit {
    override fun invoke(){
        uiAction(AudioTranslationResultIntent.OnClickOtherMt)
    }
}
