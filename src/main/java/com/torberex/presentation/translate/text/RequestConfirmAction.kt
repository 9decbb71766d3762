/*
 * Sends TextTranslateIntent.RequestConfirm to the supplied intent handler whenever it is invoked.
 */
package com.torberex.presentation.translate.text

internal class RequestConfirmAction(private val action: (TextTranslateIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        action(TextTranslateIntent.RequestConfirm)
    }
}
