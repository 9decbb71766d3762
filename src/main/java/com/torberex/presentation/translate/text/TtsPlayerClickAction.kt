/*
 * Zero-argument callback that sends OnClickTtsPlayer with ClickFrom.From; LoadedInputItem attaches
 * it to the speaker button below the input.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.ClickFrom

internal class TtsPlayerClickAction(
    private val uiAction: (TextTranslateIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        uiAction(TextTranslateIntent.OnClickTtsPlayer(ClickFrom.From))
    }

}
