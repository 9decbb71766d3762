/*
 * Callable that sends OnClickHistory to the wrapped intent callback on each call.
 */
package com.torberex.presentation.translate.home

internal class HistoryClickAction(
    private val action: (TranslateHomeIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action(TranslateHomeIntent.OnClickHistory)
    }
}
