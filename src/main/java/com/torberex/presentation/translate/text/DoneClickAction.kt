/*
 * Zero-argument callback that sends OnClickDone to uiAction; LoadedInputItem hands it to
 * TextInputSection as onClickDone.
 */
package com.torberex.presentation.translate.text

internal class DoneClickAction(
    private val uiAction: (TextTranslateIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        uiAction(TextTranslateIntent.OnClickDone)
    }

}
