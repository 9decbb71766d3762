/*
 * Callable that sends OnClickBookmark to the wrapped intent callback on each call.
 */
package com.torberex.presentation.translate.home

internal class BookmarkClickAction(
    private val action: (TranslateHomeIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action(TranslateHomeIntent.OnClickBookmark)
    }
}
