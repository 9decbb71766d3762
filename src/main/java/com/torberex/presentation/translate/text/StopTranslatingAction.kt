/*
 * Sends OnClickStopTranslating to the supplied intent handler each time it is invoked.
 */
package com.torberex.presentation.translate.text

internal class StopTranslatingAction(private val action: (TextTranslateIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        action(TextTranslateIntent.OnClickStopTranslating)
    }
}
