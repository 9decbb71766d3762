/*
 * Turns a no-argument click into the OnClickMoreSimilarTr intent and forwards it to uiAction.
 */
package com.torberex.presentation.translate.audio.result

internal class OnClickMoreSimilarTrAction(
    private val uiAction: (AudioTranslationResultIntent) -> Unit
) : () -> Unit {
    override fun invoke(){
        uiAction(AudioTranslationResultIntent.OnClickMoreSimilarTr)
    }
}
